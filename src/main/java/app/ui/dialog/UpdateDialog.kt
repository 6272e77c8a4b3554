/*
 * Builds and shows an alert dialog announcing an available version. The formatted version name and
 * its description fill the inflated panel. The apply button opens the version's link with
 * ACTION_VIEW and then closes the dialog. show must run before dismiss, because alertDialog is
 * only assigned inside show.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import app.res.StringIds
import app.util.AnalyticsReporter
import logging.AppLogger
import ir.fennevel.android.databinding.FilterPanelBinding
import ir.fennevel.android.data.remote.model.CheckUpdateAndPremium

class UpdateDialog(
    private val context: Context,
    private var version: CheckUpdateAndPremium.Version
) {
    private lateinit var alertDialog: AlertDialog
    fun show() {
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = FilterPanelBinding.inflate(inflater)
        val titlePrefix = context.getString(StringIds.versionTitleFormat)
        // versionTitleFormat is used as a format pattern with versionName as its only argument.
        binding.subtitleText.text = String.format(titlePrefix, version.versionName)
        val description = version.description
        // Split into lines only to log how many there are; the full text is shown unchanged.
        val descriptionLines =
            description?.split("\n")?.toTypedArray()
        binding.titleText.text = version.description
        AppLogger.info("show: ${descriptionLines?.size}")
        builder.setView(binding.root)
        alertDialog = builder.create()
        try {
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsReporter.reportException(e)
        }
        alertDialog.setCancelable(true)
        binding.applyButton.setOnClickListener {
            try {
                // Any failure to parse or start the link is printed and reported, and the dialog
                // is still dismissed afterwards.
                val update = Intent(Intent.ACTION_VIEW, Uri.parse(version.link))
                context.startActivity(update)
            } catch (e: Exception) {
                e.printStackTrace()
                AnalyticsReporter.reportException(e)
            }
            dismiss()
        }
        AnalyticsReporter.logScreenView("show update", "DialogUpdate")
        alertDialog.show()
    }

    fun dismiss() {
        alertDialog.dismiss()
    }
}
