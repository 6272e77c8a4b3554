/*
 * Builds and shows a cancelable alert dialog from the options layout and logs a screen view just
 * before showing it. The secondary button runs the open-plans callback and then dismisses, while
 * the primary button only dismisses. alertDialog is assigned only in show, so calling dismiss
 * before show throws.
 */
package app.ui.purchase

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import ir.fennevel.android.databinding.OptionsListBinding
import app.util.AnalyticsReporter

internal class PremiumDialog(
    private val context: Context,
    private val onSelectToOpenPlans: () -> Unit,
) {
    private lateinit var alertDialog: AlertDialog

    fun dismiss() {
        alertDialog.dismiss()
    }

    fun show() {
        val builder = AlertDialog.Builder(context)
        val binding = OptionsListBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding.root)
        alertDialog = builder.create()
        try {
            // Transparent window background so only the inflated layout is drawn.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            // If the window background cannot be set, the error is printed and reported, and the
            // dialog is still shown.
            e.printStackTrace()
            AnalyticsReporter.reportException(e)
        }
        alertDialog.setCancelable(true)
        binding.secondaryButton.setOnClickListener {
            onSelectToOpenPlans()
            dismiss()
        }
        binding.primaryButton.setOnClickListener {
            dismiss()
        }
        AnalyticsReporter.logScreenView(
            "Show try premium alert dialog",
            "DialogTryPremium",
        )
        alertDialog.show()
    }
}
