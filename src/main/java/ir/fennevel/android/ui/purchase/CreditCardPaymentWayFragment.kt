/*
 * Shows a bottom-sheet dialog with one plan's price and one card's holder name and number for a
 * manual card payment, built from the two constructor values rather than from fragment arguments.
 * onCreateView inflates the binding, fills the labels from plan and creditCard, then wires each
 * clickable view to a handler. The binding exists only between onCreateView and onDestroyView.
 * Handlers copy the card number, open a support chat, dismiss the dialog, or, on the pay view,
 * either show FragmentCheckIsPremium over the same parent manager or navigate to the payment
 * result.
 */
package ir.fennevel.android.ui.purchase

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ir.fennevel.android.data.remote.model.CreditCard
import ir.fennevel.android.data.remote.model.Plan
import app.res.ViewIds as Ids
import app.res.StringIds as Strings
import app.res.DimenIds
import app.util.AnalyticsReporter
import app.util.AppUtils
import ir.fennevel.android.databinding.SummaryCardBinding
import app.viewmodel.CreditCardViewModel

// ─── Credit Card Payment Way Fragment ──────────────────────────────
class CreditCardPaymentWayFragment(
    private val plan: Plan,
    private val creditCard: CreditCard
) : HiltCreditCardPaymentFragment() {

    // The framework makes a shown dialog again with no arguments after a configuration change or a
    // process restore; its plan and card are gone then, so onCreate closes it.
    constructor() : this(Plan(), CreditCard("", ""))

    private val viewModel: CreditCardViewModel by viewModels()
    private var binding: SummaryCardBinding? = null
    /**
     * Non-null access to binding; valid only between onCreateView and onDestroyView, and throws
     * outside that span.
     */
    private val binding_get get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the no-title rounded style
        // to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, DimenIds.roundedBottomSheetDialog)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SummaryCardBinding.inflate(inflater, container, false)
        bindData()
        setupClickListeners()
        AnalyticsReporter.logScreenView("CreditcardWay", "CreditcardWay")
        return binding_get.root
    }

    private fun bindData() {
        // The amount appears twice: formatted by AppUtils here, and as the raw toString value
        // inside the plan_price template below.
        binding_get.dateLabel.text = AppUtils.formatNumber(plan.amount)
        binding_get.countLabel.text = plan.title
        binding_get.statusLabel.text = getString(Strings.plan_price, plan.amount.toString())
        binding_get.ratingLabel.text = creditCard.name
        binding_get.descriptionLabel.text = AppUtils.formatCardNumber(creditCard.cardNumber)
    }

    private fun setupClickListeners() {
        // The card number label and favoriteButton both end in copyCardNumber, so either gesture
        // copies the number.
        binding_get.leftLayout.setOnClickListener { openTelegram(it) }
        binding_get.rightLayout.setOnClickListener { openWhatsapp(it) }
        binding_get.shareButton.setOnClickListener { closeDialog(it) }
        binding_get.descriptionLabel.setOnClickListener { onCardNumberClick(it) }
        binding_get.favoriteButton.setOnClickListener { onCopyButtonClick(it) }
        binding_get.tagLabel.setOnClickListener { onPayClick(it) }
    }

    private fun copyCardNumber() {
        // Copies the raw card number, not the formatted text shown in descriptionLabel.
        AppUtils.copyToClipboard(requireContext(), creditCard.cardNumber)
        AppUtils.showToast("شماره کارت کپی شد", requireContext())
    }

    // ─── Click Handlers ────────────────────────────────────────

    private fun openTelegram(v: View) {
        val telegramUrl = "https://telegram.me/example_helpdesk"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(telegramUrl))
        try {
            // Restricting the intent to one package makes startActivity throw when that app is
            // missing, which sends control to the catch.
            intent.setPackage("org.telegram.messenger")
            startActivity(intent)
        } catch (e: Exception) {
            // Telegram app missing: let any other handler (e.g. the browser) open the link
            intent.setPackage(null)
            startActivity(intent)
        }
    }

    private fun openWhatsapp(v: View) {
        // The phone number is read from the whatsapp_number string resource and placed straight
        // into the query.
        val url = "https://api.whatsapp.com/send?phone=${getString(Strings.whatsapp_number)}"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun closeDialog(v: View) {
        dismiss()
    }

    private fun onCardNumberClick(v: View) {
        copyCardNumber()
    }

    private fun onCopyButtonClick(v: View) {
        copyCardNumber()
    }

    private fun onPayClick(v: View) {
        // Gold builds verify payment online: FragmentCheckIsPremium gets fromPayment true, so a
        // non-premium answer shows the not-verified toast. Other builds show the notice and move
        // to the result screen.
        if (AppUtils.isGoldVersion(requireContext())) {
            // Check subscription status
            FragmentCheckIsPremium(true).show(parentFragmentManager, "check_payment")
        } else {
            AppUtils.showToast(getString(Strings.card_payment_notice), requireContext())
            // Navigates only while purchase_destination is current, because the action is defined
            // from there; a second tap after navigation has moved on would make navigate fail.
            if (isCurrentDestination(Ids.purchase_destination)) {
                val action = CreditCardPaymentWayFragmentDirections.actionToPaymentResult(true)
                findNavController().navigate(action)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view tree.
        binding = null
    }
}
