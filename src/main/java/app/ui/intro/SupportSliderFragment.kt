/*
 * Shows an intro item with two icons, each opening a support channel through an ACTION_VIEW
 * intent. The Telegram link and WhatsApp number are read from string resources on each tap.
 * Inflation also logs a screen view.
 */
package app.ui.intro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.fennevel.android.databinding.LinearItemBinding
import app.res.StringIds
import app.util.AnalyticsReporter
import ir.fennevel.android.ui.intro.IntroItemBase

class SupportSliderFragment : IntroItemBase() {

    private fun openTelegram(view: View) {
        // setData on the next line replaces this URI, so the link opened is
        // StringIds.telegramLink.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/sample_support"))
        intent.setData(Uri.parse(getString(StringIds.telegramLink)))
        startActivity(intent)
    }

    private fun openWhatsapp(view: View) {
        // The number resource is appended to the query as it stands, with no encoding.
        val url = "https://api.whatsapp.com/send?phone=" + getString(StringIds.whatsappNumber)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(url))
        startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LinearItemBinding.inflate(inflater, container, false)
        AnalyticsReporter.logScreenView("Slider 2,1", "fragment_slider_support")
        binding.iconTwo.setOnClickListener { view -> openTelegram(view) }
        binding.iconThree.setOnClickListener { view -> openWhatsapp(view) }
        return binding.root
    }
}
