/*
 * Bottom sheet in which the user chooses between paying for a plan by credit card or online.
 * Tapping either card sets paymentWay and restyles the sheet through updatePaymentWaySelection.
 * The action button then opens CreditCardPaymentWayFragment with the same plan and card, or starts
 * ActivityPay through the caller's launcher and closes the sheet. The binding exists only between
 * onCreateView and onDestroyView, so every use of b must fall inside that span.
 */
package ir.fennevel.android.ui.purchase

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.fennevel.android.databinding.ActionCardBinding
import ir.fennevel.android.data.remote.model.CreditCard
import ir.fennevel.android.data.remote.model.PayGetWatStatus
import ir.fennevel.android.data.remote.model.Plan
import ir.fennevel.android.R
import app.util.AnalyticsReporter
import app.util.AppUtils
import app.viewmodel.CreditCardViewModel

class ChoosePaymentWayFragment(
    private val plan: Plan,
    private val creditCard: CreditCard,
    private val payGetWatStatus: PayGetWatStatus,
    private val paymentLauncher: ActivityResultLauncher<Intent>?
) : HiltChoosePaymentWayFragment() {

    // The framework makes a shown sheet again with no arguments after a configuration change or a
    // process restore; its plan and launcher are gone then, so onCreate closes it.
    constructor() : this(Plan(), CreditCard("", ""), PayGetWatStatus(0, 0, emptyList(), 0), null)

    enum class PaymentWay { CREDIT_CARD, ONLINE }

    private val viewModel: CreditCardViewModel by viewModels()
    /**
     * Starts as ONLINE, so the first render highlights the online option.
     */
    private var paymentWay: PaymentWay = PaymentWay.ONLINE
    private var binding: ActionCardBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val b get() = binding!!

    //********************************************************************
    // private functions
    private fun bindClickListeners() {
        b.topCard.setOnClickListener {
            paymentWay = PaymentWay.CREDIT_CARD
            updatePaymentWaySelection()
        }

        b.bottomCard.setOnClickListener {
            paymentWay = PaymentWay.ONLINE
            updatePaymentWaySelection()
        }

        b.closeButton.setOnClickListener { dismiss() }

        b.actionButton.setOnClickListener {
            when (paymentWay) {
                PaymentWay.ONLINE -> payOnline()
                else -> showCreditCardPayment()
            }
        }
    }

    private fun showAmount() {
        b.priceLabel.text = AppUtils.formatNumber(plan.amount)
    }

    private fun showCreditCardPayment() {
        // Shown on parentFragmentManager, so the card sheet is a sibling of this one, which stays
        // open.
        val bsdialog = CreditCardPaymentWayFragment(plan, creditCard)
        bsdialog.show(parentFragmentManager, "showCreditCardPayWay")
    }

    /**
     * The sheet closes right after the launch request.
     */
    private fun payOnline() {
        showPaymentWebPage(plan)
        dismiss()
    }

    // Opens ActivityPay for the plan through the given launcher
    private fun showPaymentWebPage(mPlan: Plan) {
        val intent = Intent(context, ActivityPay::class.java)
        // This local b shadows the binding getter inside this method.
        val b = Bundle()
        b.putInt(ActivityPay.planIdExtraKey, mPlan.id)
        intent.putExtras(b)

        // With a null launcher, as with the no-argument constructor, nothing starts; the payment
        // result goes back to whoever registered the launcher.
        paymentLauncher?.launch(intent)
    }

    private fun updatePaymentWaySelection() {
        // Exactly one of the two layouts gets the highlight drawable, and the other's background
        // is cleared.
        when (paymentWay) {
            PaymentWay.ONLINE -> {
                b.detailsLayout.background = null
                b.actionButton.text = getString(R.string.action_pay_online)
                b.footerLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.dimen_small)
            }

            else -> {
                b.footerLayout.background = null
                b.actionButton.text = getString(R.string.action_pay_card)
                b.detailsLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.dimen_small)
            }
        }
    }

    // private functions
    //********************************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = ActionCardBinding.inflate(inflater, container, false)

        // The binding must be set before these three calls, since each one reads b.
        showAmount()
        bindClickListeners()
        updatePaymentWaySelection()

        AnalyticsReporter
            .logScreenView("ChoosePaymentWay", "ChoosePaymentWay")

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped because the fragment can outlive its view; this keeps destroyed views from being
        // held.
        binding = null
    }
}
