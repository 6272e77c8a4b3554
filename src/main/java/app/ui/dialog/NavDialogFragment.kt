/*
 * Base dialog fragment that removes the title bar, makes the window background transparent and
 * lets subclasses check whether the navigation controller is on a given destination. onCreate
 * fixes the style before any dialog is built. Subclasses call applyWindowStyle once the dialog
 * exists.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.res.DimenIds
import app.util.AnalyticsReporter

open class NavDialogFragment: BaseHiltDialogFragment() {

    fun isCurrentDestination(destinationId: Int): Boolean {
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        // False when the controller has no current destination yet.
        return currentDestination != null  && currentDestination.id == destinationId
    }

    protected fun applyWindowStyle() {
        try {
            // Before the dialog is created both checks fail and the call does nothing.
            if (dialog != null) {
                if (dialog!!.window != null) {
                    dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsReporter.reportException(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DimenIds.dimenThird is passed as the theme resource argument.
        setStyle(DialogFragment.STYLE_NO_TITLE, DimenIds.dimenThird)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Deliberately does not call super, so no state is saved.
    }

}
