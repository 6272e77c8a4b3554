/*
 * Inject hook for the SIM selection sheet; AppComponent implements it as a no-op.
 */
package app.sim

import ir.fennevel.android.ui.dialog.simcard.SimSelectionBottomSheetDialog

interface SimSelectionInjector {
    fun injectSimSelection(fragment: SimSelectionBottomSheetDialog)
}
