/*
 * Shows a dialog that asks the server whether the current user is premium and reacts to the
 * answer. onCreateView inflates the binding, fills the progress bar to its full timeoutSeconds
 * range and starts the check. The check sends the stored mobile and last code through
 * PremiumViewModel and observes its tracksLiveData. A premium answer shows the expiry date and
 * starts a countdown that drains the bar and then dismisses; the other outcomes dismiss at once,
 * most after a toast. onDestroyView releases the timer and the binding together.
 */
package ir.fennevel.android.ui.purchase

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import calendar.JalaliCalendar
import ir.fennevel.android.data.remote.model.Premium
import java.util.concurrent.TimeUnit
import logging.AppLogger
import app.res.StringIds as Strings
import app.util.AnalyticsReporter
import app.util.AppUtils
import app.util.SubscriptionNotifier
import ir.fennevel.android.databinding.LoadingButtonBinding
import app.viewmodel.PremiumViewModel

// ─── Check Premium Status Fragment ─────────────────────────────────
class FragmentCheckIsPremium(
    private val fromPayment: Boolean = false
) : HiltCheckPremiumFragment() {

    private val viewModel: PremiumViewModel by viewModels()
    private var binding: LoadingButtonBinding? = null
    private val binding_get get() = binding!!

    /** Countdown duration in seconds before the dialog closes itself. */
    private val timeoutSeconds = 7L

    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingButtonBinding.inflate(layoutInflater)
        applyWindowStyle()

        // Progress is counted in milliseconds: 7 seconds gives a max and a starting progress of
        // 7000, so the bar starts full and onTick lowers it to the remaining time.
        binding_get.progressIndicator.max = TimeUnit.SECONDS.toMillis(timeoutSeconds).toInt()
        binding_get.progressIndicator.progress = TimeUnit.SECONDS.toMillis(timeoutSeconds).toInt()

        binding_get.submitButton.setOnClickListener { onCloseClick(it) }
        checkPremiumStatus()
        AnalyticsReporter.logScreenView("show premium time", "FragmentCheckIsPremium")
        return binding_get.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling first stops onTick from touching binding after it is cleared below, where
        // binding_get would throw.
        countDownTimer?.cancel()
        countDownTimer = null
        binding = null
    }

    // ─── Network Check ────────────────────────────────────────

    private fun checkPremiumStatus() {
        if (AppUtils.isNetworkConnected(requireContext())) {
            showLoading(true)
            // Only starts the request; the answer arrives through tracksLiveData, observed next.
            viewModel.verifyPhoneCode(
                AppUtils.getUserMobile(requireContext()),
                AppUtils.getLastCode(requireContext()),
                requireContext()
            )
            // Tied to viewLifecycleOwner, so the observer is removed with the view and results
            // never reach a cleared binding.
            viewModel.tracksLiveData.observe(viewLifecycleOwner) { result ->
                showLoading(false)
                if (result?.success == true) {
                    if (result.data!!.isPremium) {
                        applyPremiumData(result)
                        startTimer()
                    } else if (fromPayment || arguments?.getBoolean("isCheckPayActive") == true) {
                        showCheckFailedToast()
                        dismiss()
                    } else {
                        dismiss()
                    }
                } else {
                    // Covers both a null result and success false.
                    AppUtils.showToastResId(Strings.premium_check_error, context)
                    dismiss()
                }
            }
        } else {
            AppUtils.showToastResId(Strings.no_internet, context)
            dismiss()
        }
    }

    private fun applyPremiumData(result: Premium) {
        // Both server times are in seconds and are converted to milliseconds for the comparison
        // and for JalaliCalendar; for example, now 1000 and expiry 2000 become 1000000 and
        // 2000000, so the date is shown.
        val now = TimeUnit.SECONDS.toMillis(result.data!!.now)
        val expiredDate = TimeUnit.SECONDS.toMillis(result.data!!.userExpiredDate)
        // Equal times count as expired. The caller starts the timer in both branches.
        if (expiredDate > now) {
            binding_get.messageText.text = getString(Strings.premium_expiry_date, JalaliCalendar(expiredDate).format())
        } else {
            AppUtils.showToastResId(Strings.premium_expired, context)
            SubscriptionNotifier.showRenewalNotification(context)
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            binding_get.secondPanel.visibility = View.VISIBLE
            binding_get.firstPanel.visibility = View.GONE
        } else {
            binding_get.secondPanel.visibility = View.GONE
            binding_get.firstPanel.visibility = View.VISIBLE
        }
    }

    private fun showCheckFailedToast() {
        AppUtils.showToast(getString(Strings.payment_not_verified), requireContext())
    }

    private fun startTimer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setMin exists only from API 26; below that the minimum is already 0.
            binding_get.progressIndicator.min = 0
        }
        // Ticks every 60 ms over 7000 ms, so the bar drops in about 117 steps from 7000 toward 0.
        countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(timeoutSeconds), 60) {
            override fun onTick(millisUntilFinished: Long) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The animated overload of setProgress exists only from API 24.
                    binding_get.progressIndicator.setProgress(millisUntilFinished.toInt(), true)
                } else {
                    binding_get.progressIndicator.setProgress(millisUntilFinished.toInt())
                }
            }
            override fun onFinish() {
                // Dismissing destroys the view, and onDestroyView then cancels and clears this
                // timer.
                dismiss()
                AppLogger.info("Finish timer")
            }
        }.start()
    }

    // ─── Click Handlers ───────────────────────────────────────

    private fun onCloseClick(view: View) {
        // Closing early also goes through onDestroyView, which stops any running countdown.
        dismiss()
    }
}
