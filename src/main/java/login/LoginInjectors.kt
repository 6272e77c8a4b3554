/*
 * Two single-method contracts through which the login fragment and the code-check fragment each
 * get their members injected.
 */
package login

import ir.fennevel.android.ui.account.FragmentLogin
import ir.fennevel.android.ui.account.FragmentSMSValidation

interface LoginFragmentInjector {
    fun injectFragmentLogin(fragment: FragmentLogin)
}

interface SmsValidationFragmentInjector {
    fun injectFragmentSMSValidation(fragment: FragmentSMSValidation)
}
