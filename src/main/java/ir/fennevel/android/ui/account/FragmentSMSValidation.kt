/*
 * Lets the user enter a five-digit code sent by SMS, submits it through SignUpViewModel and reacts
 * to the result the view model publishes. A button tap or a keyboard submit runs the input checks,
 * shows the loading layout and calls verifyCode. The observer set up in onCreateView then either
 * finishes sign-up and navigates on, or starts a 60-second lockout on a 429 status. The lockout
 * shares remainingTime with the input checks, and codeNumber links the submitted text to the
 * success handler.
 */
package ir.fennevel.android.ui.account

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.res.ColorResources
import app.res.StringIds
import app.res.ViewIds
import app.util.AnalyticsReporter
import logging.AppLogger
import app.util.AppUtils
import app.viewmodel.SignUpViewModel
import ir.fennevel.android.databinding.SearchBarBinding
import java.util.concurrent.TimeUnit

class FragmentSMSValidation : SmsValidationFragmentBase() {
    private var binding: SearchBarBinding? = null
    private val viewModel: Lazy<SignUpViewModel> = viewModels<SignUpViewModel>()
    private lateinit var codeNumber: String
    /**
     * Holds the milliseconds left in the current lockout. It is written on each tick and reset to
     * 0 on finish, and any positive value makes validateInput refuse a submit.
     */
    var remainingTime: Long = 0

    /**
     * The result observer passes false before it handles any outcome, so the button row always
     * comes back after a reply.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding!!.contentLayout.visibility = View.VISIBLE
            binding!!.buttonLayout.visibility = View.GONE
        } else {
            binding!!.contentLayout.visibility = View.GONE
            binding!!.buttonLayout.visibility = View.VISIBLE
        }

    }


    private fun startCountdown() {
        binding!!.subtitleText.visibility = View.VISIBLE
        binding!!.actionButton.isEnabled = false
        binding!!.subtitleText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                ColorResources.color_hint
            )
        )
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
                // The timer outlives the view, so skip the UI once it is gone
                if (binding == null) return
                // Splits the remaining time into minutes within the hour and seconds within the
                // minute. With 45800 ms left, the format receives 0 and 45. At 60000 ms it
                // receives 1 and 0.
                val remainingText =
                    String.format(
                        getString(StringIds.remainingTimeFormat),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(
                                millisUntilFinished
                            )
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                    )
                binding!!.subtitleText.text = remainingText
            }

            override fun onFinish() {
                if (binding == null) {
                    // Clears the lockout even when there is no view, so a submit on a later view
                    // is not blocked.
                    remainingTime = 0
                    return
                }
                binding!!.actionButton.isEnabled = true
                remainingTime = 0
                binding!!.subtitleText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResources.color_divider
                    )
                )
                binding!!.subtitleText.text = getString(StringIds.countdownFinished)
            }
        }.start()
    }

    private fun submitCode() {
        if (validateInput()) {
            showLoading(true)
            getViewModel().verifyCode(AppUtils.getUserMobile(requireContext()), codeNumber)
        }
    }

    private fun getViewModel(): SignUpViewModel {
        return viewModel.value
    }

    private fun setupListeners() {
        binding!!.actionButton.setOnClickListener {
            submitCode()
        }
        binding!!.inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                submitCode()
                true
            } else {
                false
            }
        }
    }

    /**
     * The checks run in order: network, then lockout, then code length. The first failure shows
     * its toast and stops the submit, and in the first two cases codeNumber is left unchanged.
     */
    private fun validateInput(): Boolean {
        if (!AppUtils.isNetworkConnected(requireContext())) {
            AppUtils.showToastResId(StringIds.noInternetConnection, context)
            return false
        }
        // A countdown is still running
        if (remainingTime > 0) {
            AppUtils.showToast(getString(StringIds.tooManyRequests), requireContext())
            return false
        }

        // codeNumber is assigned here (and restored with the fragment's state), and the success
        // branch of observeUser reads it, so a result must follow a call that got this far.
        codeNumber =
            if (binding!!.inputField.text != null) binding!!.inputField.text.toString() else ""

        // Null text becomes an empty string, which fails this exact-length test just as four or
        // six digits do.
        if (codeNumber.length != 5) {
            AppUtils.showToast(getString(StringIds.invalidCode), context)
            return false
        }

        return true
    }

    private fun observeUser() {
        getViewModel().verifyResult.observe(viewLifecycleOwner) { user ->
            showLoading(false)
            if (user.success) {
                getViewModel().saveVerificationCode(codeNumber)
                getViewModel().setOnboardingDone()
                AppUtils.showToast(getString(StringIds.verificationSuccessful), context)
                sendProfileUpdateBroadcast()
                navigateToCheckPremium()
            } else {
                // Status 429 starts the 60-second lockout. Any other failure only shows a toast
                // and leaves submitting open.
                if (user.statusCode == 429) {
                    AppUtils.showToast(getString(StringIds.tooManyRequests), context)
                    startCountdown()
                } else {
                    AppUtils.showToast(getString(StringIds.verificationFailed), context)
                }
            }
        }
    }

    private fun navigateToCheckPremium() {

        // Skips navigation when the controller has already left this screen, for example when a
        // result arrives late, since navigating with this action from another destination could
        // make navigate throw.
        if (isCurrentDestination(ViewIds.fragmentSMSValidation)) {
            // Missing arguments or a missing key give false through the == true comparison.
            findNavController().navigate(FragmentSMSValidationDirections.actionCheckPremium(arguments?.getBoolean("isCheckPayment") == true))
        } else {
            AppLogger.info("is not CurrentDestination current id = ${findNavController().currentDestination}")
        }
    }

    private fun sendProfileUpdateBroadcast() {
        val profileIntent = Intent("ACTION_UPDATE_PROFILE_UI")
        requireContext().sendBroadcast(profileIntent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchBarBinding.inflate(layoutInflater)
        // Restores the submitted code before the observer is attached, so a result delivered right
        // after recreation finds it set.
        savedInstanceState?.getString("codeNumber")?.let { codeNumber = it }

        applyWindowStyle()

        AnalyticsReporter.logScreenView("show sms validation", "FragmentSMSValidation")

        binding!!.titleText.text =
            getString(StringIds.codeSentToMobile, AppUtils.getUserMobile(requireContext()))

        setupListeners()
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and each
        // new view registers a fresh observer.
        observeUser()

        return binding!!.root
    }


    // The code sent goes with the fragment's state, since the answer to it outlives this instance
    // in the view model.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check is needed because codeNumber stays unset until a submit reaches
        // validateInput's read of the field, and reading it unset throws.
        if (::codeNumber.isInitialized) outState.putString("codeNumber", codeNumber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
