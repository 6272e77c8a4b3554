/*
 * Setters only store values, and show builds and displays a new AlertDialog from them. Texts and
 * cancelable are read when show runs, so later changes don't reach a dialog already shown; the
 * listener, though, is read at click time. Clicks bypass the builder's handlers: once the dialog
 * is shown, each button gets a listener that reports to onClick first and only then dismisses.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * A title, a message and up to three buttons; each button closes the dialog and tells the
 * listener. Without texts, the positive and negative buttons read OK and Cancel. Back and a tap
 * outside close it only when its caller makes it cancelable.
 */
class MessageDialog(private val context: Context) {
    /**
     * Called before the dialog dismisses; view is the button that was tapped.
     */
    interface DialogClickListener {
        fun onPositiveClick(view: View)
        fun onNegativeClick(view: View)
        fun onNeutralClick(view: View)
    }

    private var title: String? = null
    private var message: String? = null
    private var details: String? = null
    private var positiveText: String? = null
    private var neutralText: String? = null
    private var negativeText: String? = null
    private var cancelable = false
    private var listener: DialogClickListener? = null

    fun setTitle(title: String) { this.title = title }
    fun setMessage(message: String) { this.message = message }
    fun setDetails(details: String) { this.details = details }
    fun setPositiveText(text: String) { positiveText = text }
    fun setNeutralText(text: String) { neutralText = text }
    fun setNegativeText(text: String) { negativeText = text }
    fun setCancelable(cancelable: Boolean) { this.cancelable = cancelable }
    fun setClickListener(listener: DialogClickListener) { this.listener = listener }

    fun show(): AlertDialog {
        // Message and details are joined with a blank line between them; when only one is set, it
        // shows alone. The null click handlers given here are replaced in the show listener below.
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(listOfNotNull(message, details).joinToString("\n\n"))
            .setCancelable(cancelable)
            .setPositiveButton(positiveText ?: context.getString(android.R.string.ok), null)
            .setNegativeButton(negativeText ?: context.getString(android.R.string.cancel), null)
        if (neutralText != null) builder.setNeutralButton(neutralText, null)
        val dialog = builder.create()
        // getButton yields the buttons only once the dialog is shown, so the listeners are
        // attached here. They replace the default auto-dismiss, which lets the callback run before
        // dismiss.
        dialog.setOnShowListener {
            for (which in intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)) {
                dialog.getButton(which)?.setOnClickListener { view -> onClick(which, view); dialog.dismiss() }
            }
        }
        dialog.show()
        return dialog
    }

    /**
     * Any code other than positive or negative goes to the neutral callback; with no listener set,
     * a tap only dismisses the dialog.
     */
    private fun onClick(which: Int, view: View) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> listener?.onPositiveClick(view)
            DialogInterface.BUTTON_NEGATIVE -> listener?.onNegativeClick(view)
            else -> listener?.onNeutralClick(view)
        }
    }
}
