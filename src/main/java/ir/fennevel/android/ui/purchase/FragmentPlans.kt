/*
 * Shows a dialog fragment that loads premium plans through PremiumViewModel, lists them in a
 * RecyclerView, and offers footer icons that open contact channels. On creation it checks
 * connectivity, then collects plansStateFlow and maps each Loading, Error or Success emission to
 * one of four integer UI states handled by applyState. Tapping a plan requires a logged-in user;
 * the plan data's web payment mode then picks a chooser dialog, a card-payment dialog or the pay
 * activity. The pay activity runs through a result launcher, and when it returns, the shared
 * paymentStarted flag decides whether a verification call is made.
 */
package ir.fennevel.android.ui.purchase

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.DimenIds
import app.res.StringIds
import app.res.ViewIds
import app.ui.purchase.PlanAdapter
import app.util.AnalyticsReporter
import app.util.AppUtils
import app.util.Result
import app.viewmodel.PremiumViewModel
import ir.fennevel.android.data.remote.model.CreditCard
import ir.fennevel.android.data.remote.model.PayGetWatStatus
import ir.fennevel.android.data.remote.model.Plan
import ir.fennevel.android.data.remote.model.PlanAndWayOfPay
import kotlinx.coroutines.launch
import ir.fennevel.android.databinding.RecyclerScreenBinding

/**
 * Dialog listing the premium plans and the ways to pay for them.
 */
class FragmentPlans : HiltPlansFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is cleared there so
     * the fragment does not keep the destroyed view tree.
     */
    private var binding: RecyclerScreenBinding? = null
    /**
     * Registered in onCreate and used both for the pay activity launch and by
     * ChoosePaymentWayFragment, so results from either path arrive in onPaymentResult.
     */
    private var paymentLauncher: ActivityResultLauncher<Intent>? = null

    private val viewModel: PremiumViewModel by viewModels()

    // UI states.
    private val stateIdle = 0
    /**
     * These values are only compared inside applyState; stateContent is what an Error emission
     * maps to, showing the retry button and a load-error toast.
     */
    private val stateContent = 1
    private val stateNoInternet = 2
    private val stateDone = 3

        /**
         * Throws if read while binding is null, so it may only be used while the view exists.
         */
        private val BINDING: RecyclerScreenBinding get() = binding!!

    /**
     * Must run in onCreate, because registerForActivityResult is only allowed before the fragment
     * is started.
     */
    private fun registerPaymentResult() {
        paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPaymentResult(result)
        }
    }

    /**
     * The result code and data are ignored; any return from the launched activity triggers
     * checkPayment, provided a plan selection set paymentStarted.
     */
    private fun onPaymentResult(result: ActivityResult) {
        if (!FragmentPlans.paymentStarted) return
        checkPayment()
    }

    private fun bindClickListeners() {
        BINDING.iconFour.setOnClickListener { v -> openWebsite(v) }
        BINDING.iconThree.setOnClickListener { v -> openTelegram(v) }
        BINDING.iconFive.setOnClickListener{ v -> openWhatsApp(v) }
        BINDING.iconTwo.setOnClickListener { v -> dialSupport(v) }
    }

    private fun openWebsite(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://website.example")))
    }

    /**
     * setPackage restricts the intent to the Telegram app; if that app is missing, startActivity
     * throws, and the catch clears the package so any app that handles the link can open it.
     */
    private fun openTelegram(view: View) {
        val telegram = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringIds.telegramLink)))
        try {
            telegram.setPackage("org.telegram.messenger")
            startActivity(telegram)
        } catch (e: Exception) {
            // Telegram app missing: let any other app open the link
            telegram.setPackage(null)
            startActivity(telegram)
        }
    }

    private fun openWhatsApp(view: View) {
        val url = "https://api.whatsapp.com/send?phone=" + getString(
            StringIds.whatsappPhone)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(url))
        startActivity(intent)
    }

    /**
     * Failures such as a device with no dialer are printed and reported instead of crashing the
     * dialog.
     */
    private fun dialSupport(view: View) {
        try {
            val dial = Intent(Intent.ACTION_DIAL)
            dial.setData(Uri.parse("tel:" + getString(StringIds.supportPhone)))
            startActivity(dial)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            AnalyticsReporter.reportException(e)
        }
    }

    private fun observePlans() {
        // Plan list state, collected for the fragment's lifetime
        lifecycleScope.launch {
            // A Success rebuilds the list and hides the footer through stateDone; an Error leads
            // to stateContent with a retry button.
            viewModel.plansStateFlow.collect { result ->
                when (result) {
                    is Result.Loading -> applyState(stateIdle)
                    is Result.Error -> applyState(stateContent)
                    is Result.Success -> {

                        // Runs on every Success emission, so a new plan state also reports the seen
                        // list for logged-in users.
                        if (AppUtils.isUserLoggedIn(requireContext())) {
                            viewModel.reportSeenList(requireContext())
                        }
                        showPlans(result.data)
                        applyState(stateDone)
                    }
                    else -> {}
                }
            }
        }
        // Requests the plan data after the collector above is launched; the results arrive only
        // through plansStateFlow.
        viewModel.fetchPlans()
    }

    /**
     * reverseLayout puts the first plan of listPlan at the bottom, and stackFromEnd, combined with
     * it, keeps a short list anchored at the top. A new adapter is built on each Success and
     * captures pay, so a click knows the payment options.
     */
    private fun showPlans(pay: PlanAndWayOfPay) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        BINDING.recyclerView.layoutManager = layoutManager
        val planAdapter = PlanAdapter(requireContext(), pay.listPlan) { plan -> onPlanSelected(plan, pay) }
        BINDING.recyclerView.adapter = planAdapter
    }

    private fun closeDialog(view: View) {
        dismiss()
    }

    /**
     * The chooser receives the shared launcher, so a payment it starts reports back to this
     * fragment's onPaymentResult.
     */
    private fun showPayWayChooser(plan: Plan, pay: PlanAndWayOfPay) {
        ChoosePaymentWayFragment(plan, pay.creditCard, pay.payGetWatStatus, paymentLauncher)
            .show(parentFragmentManager, "show_choose_pay_way")
    }

    private fun showCreditCardPayment(plan: Plan, creditCard: CreditCard) {
        CreditCardPaymentWayFragment(plan, creditCard)
            .show(parentFragmentManager, "showCreditCardPayWay")
    }

    /**
     * The plan id travels under ActivityPay.planIdExtraKey; with the safe call, nothing launches
     * if the launcher is null.
     */
    private fun startPayActivity(plan: Plan) {
        val i = Intent(context, ActivityPay::class.java)
        val b = Bundle()
        b.putInt(ActivityPay.planIdExtraKey, plan.id)
        i.putExtras(b)
        paymentLauncher?.launch(i)
    }

    /**
     * When offline, no collection starts and stateNoInternet shows the retry button, which calls
     * this method again.
     */
    private fun checkInternetAndLoad() {
        if (AppUtils.isNetworkConnected(activity)) {
            observePlans()
        } else {
            applyState(stateNoInternet)
        }
    }

    /**
     * web is compared with PaymentWay ordinals, so server values must follow the enum's
     * declaration order; for example, a web value equal to CREDIT_CARD.ordinal opens only the card
     * dialog. A value that matches no ordinal does nothing.
     */
    private fun handlePayment(plan: Plan, pay: PlanAndWayOfPay) {
        val webPayWay = pay.payGetWatStatus.web
        when (webPayWay) {
            PayGetWatStatus.PaymentWay.ALL.ordinal -> showPayWayChooser(plan, pay)
            PayGetWatStatus.PaymentWay.CREDIT_CARD.ordinal -> showCreditCardPayment(plan, pay.creditCard)
            PayGetWatStatus.PaymentWay.ONLINE.ordinal -> {
                viewModel.sendPlanEvent(requireContext(), plan)
                startPayActivity(plan)
            }
        }
    }

    /**
     * Each branch changes only some views; stateDone just hides the footer and leaves the other
     * views as an earlier state set them. An unknown state value changes nothing.
     */
    private fun applyState(state: Int) {
        when {
            state == stateIdle -> {
                BINDING.footerLayout.visibility = View.VISIBLE
                BINDING.progressBar.visibility = View.VISIBLE
                BINDING.iconSix.visibility = View.GONE
                BINDING.actionButton.text = (getString(StringIds.loading))
            }
            state == stateNoInternet -> {
                BINDING.iconSix.visibility = View.VISIBLE
                BINDING.progressBar.visibility = View.GONE
                AppUtils.showSnackbarWithAction(
                    BINDING.coordinatorLayout, getString(StringIds.noInternet),
                    getString(
                        StringIds.wifiSettings
                    )
                ) { openWifiSettings(it) }
                BINDING.actionButton.text = (getString(StringIds.noInternet)
                        + "\n" + getString(StringIds.retry))
                BINDING.actionButton.setOnClickListener{ v -> onRetryClicked(v) }
            }
            state == stateDone -> BINDING.footerLayout.visibility = View.GONE
            // Skips the error UI entirely when the fragment has no activity, since getString and
            // the toast need a context.
            state == stateContent -> if (activity != null) {
                BINDING.actionButton.setText(StringIds.retry)
                BINDING.iconSix.visibility = View.VISIBLE
                BINDING.progressBar.visibility = View.GONE
                BINDING.actionButton.setOnClickListener{ v -> onRetryClickedAlt(v) }
                AppUtils.showToast(getString(
                    StringIds.loadError), context)
            }
        }
    }

    private fun openWifiSettings(it: View) {
        val i = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(i)
    }

    private fun onRetryClicked(v: View) {

        checkInternetAndLoad()
    }

    private fun onRetryClickedAlt(v: View) {

        checkInternetAndLoad()
    }

    /**
     * paymentStarted is set before handlePayment, so a result that arrives later passes the check
     * in onPaymentResult. Guests get a toast and are sent to login with a false argument, but only
     * when the current destination is the plans screen.
     */
    private fun onPlanSelected(plan: Plan, pay: PlanAndWayOfPay) {
        if (AppUtils.isUserLoggedIn(requireContext())) {
            paymentStarted = true
            viewModel.logPlanSelected(plan)
            handlePayment(plan, pay)
        } else {
            AppUtils.showToast(getString(StringIds.loginRequired), requireContext())
            if (isCurrentDestination(ViewIds.plansDestination)) findNavController()
                .navigate(FragmentPlansDirections.actionToLogin(false))
        }
    }

    /**
     * Verification runs only when online and logged in, passing the stored mobile and last code;
     * otherwise the returned result has no effect.
     */
    private fun checkPayment() {
        Log.i(TAG, "checkPayment")
        if (AppUtils.isNetworkConnected(requireActivity())
            && AppUtils.isUserLoggedIn(requireContext())
        ) {
            viewModel.verifyPhoneCode(
                AppUtils.getUserMobile(requireContext()),
                AppUtils.getLastCode(requireContext()),
                requireContext(),
            )
        }
    }

    /**
     * The snackbar appears only when the view model reports the user as premium.
     */
    private fun showPendingMessage() {
        if (viewModel.isPremiumUser(requireContext())) {
            AppUtils.showSnackbar(
                BINDING.coordinatorLayout, getString(
                    StringIds.premiumNotice
                )
            )
        }
    }

        private val TAG = FragmentPlans::class.java.simpleName

    /**
     * Applies a no-title dialog style and registers the payment launcher before the fragment
     * starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DimenIds.dialogStyle)
        registerPaymentResult()
    }

    /**
     * The binding is inflated first because checkInternetAndLoad, the listeners and
     * showPendingMessage all read BINDING.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerScreenBinding.inflate(inflater, container, false)
        checkInternetAndLoad()
        bindClickListeners()
        BINDING.iconOne.setOnClickListener{ v -> closeDialog(v) }
        showPendingMessage()
        AnalyticsReporter.logScreenView("Show plans", "FragmentPlans")
        return BINDING.root
    }

    /**
     * The flag lives in the companion and outlives this instance, so it is reset here; a new
     * instance then verifies only after a fresh plan selection.
     */
    override fun onDestroy() {
        super.onDestroy()
        paymentStarted = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        paymentLauncher = null
    }

    /**
     * paymentStarted sits in the companion, so all instances share it and it survives fragment
     * recreation within the process.
     */
    companion object {
        // Set once a payment flow is started; checked when the pay screen returns

        private var paymentStarted = false
    }
}
