/*
 * Inject hooks for the rules and share dialogs; AppComponent leaves both bodies empty.
 */
package app.ui.dialog

import ir.fennevel.android.ui.dialog.DialogRules
import ir.fennevel.android.ui.dialog.DialogShare

interface RulesDialogInjector {
    fun injectRules(fragment: DialogRules)
}

interface ShareDialogInjector {
    fun injectShare(fragment: DialogShare)
}
