/*
 * One inject hook for the pay activity and one for each purchase fragment. AppComponent implements
 * every one with an empty body, so calling any of them sets nothing.
 */
package app.ui.purchase

import ir.fennevel.android.ui.purchase.ActivityPay
import ir.fennevel.android.ui.purchase.ChoosePaymentWayFragment
import ir.fennevel.android.ui.purchase.CreditCardPaymentWayFragment
import ir.fennevel.android.ui.purchase.FragmentCheckIsPremium
import ir.fennevel.android.ui.purchase.FragmentPlans
import ir.fennevel.android.ui.purchase.FragmentTransactionHistory

/**
 * The only hook here that takes an activity; the others take fragments.
 */
interface PayActivityInjector {
    fun injectPayActivity(activity: ActivityPay)
}

interface PlansInjector {
    fun injectDialogPlans(fragment: FragmentPlans)
}

interface PaymentWayInjector {
    fun injectChoosePaymentFragment(fragment: ChoosePaymentWayFragment)
}

interface CreditCardInjector {
    fun injectDialogCreditCard(fragment: CreditCardPaymentWayFragment)
}

interface PremiumCheckInjector {
    fun injectDialogCheckIsPremium(fragment: FragmentCheckIsPremium)
}

interface TransactionHistoryInjector {
    fun injectDialogTransactionHistory(fragment: FragmentTransactionHistory)
}
