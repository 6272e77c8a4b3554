/*
 * Shows a support screen in a dialog style. Its buttons open a phone dialer, an email composer, a
 * share chooser, the app store page, web pages and chat links, and each click is logged through
 * AnalyticsReporter. onCreate sets a title-less style, then onCreateView inflates the view
 * binding, applies the window style and wires the buttons before returning the root view. Most
 * handlers build an Intent, start it and log a select event; the call and email handlers catch
 * failures and report them instead.
 */
package ir.fennevel.android.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import ir.fennevel.android.databinding.FragmentSupportBinding
import app.res.StringIds
import app.res.DimenIds
import app.util.AnalyticsReporter
import app.util.AppUtils
import util.DeviceInfo

class FragmentSupport : BaseHiltFragment() {
    private var _binding: FragmentSupportBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, since
     * _binding is null then.
     */
    private val binding: FragmentSupportBinding
        get() = _binding!!

    /**
     * Download link placed at the end of the text sent by the share action.
     */
    private val apkUrl = "https://app.example/dl/app.apk"

    private val style = 1

    private fun setupListeners() {
        binding.call.setOnClickListener { view -> onCallClick(view) }
        binding.versionLabel.text = "1.2.2.w"
        binding.email.setOnClickListener { view -> onEmailClick(view) }
        binding.share.setOnClickListener { view -> onShareClick(view) }
        binding.rate.setOnClickListener { view -> onRateClick(view) }
        binding.website.setOnClickListener { view -> onWebsiteClick(view) }
        binding.weblog.setOnClickListener { view -> onWeblogClick(view) }
        binding.telegramSupport.setOnClickListener { view -> onTelegramSupportClick(view) }
        binding.telegramChannel.setOnClickListener { view -> onTelegramChannelClick(view) }
        binding.close.setOnClickListener { view -> this.onCloseClick(view) }
    }

    /**
     * The number comes from the support_phone string resource, prefixed with the tel: scheme.
     * ACTION_DIAL only fills in the dialer and does not place the call. The click is logged even
     * when no dialer could be started.
     */
    private fun onCallClick(view: View) {
        try {
            startActivity(Intent(Intent.ACTION_DIAL).apply {
                data = "tel:${getString(StringIds.support_phone)}".toUri()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsReporter.reportException(e)
        }
        AnalyticsReporter.logSelectEvent("Support", "Click", "call phone")
    }

    private fun onEmailClick(view: View) {
        sendEmail()
    }

    private fun onShareClick(view: View) {
        // trimIndent strips the common leading indentation and the blank first and last lines, so
        // the shared text starts at its first line of text.
        val shareBody = """
                پین شو
                یک نرم‌افزار کاربردی برای ردیابی اعضای خانواده به صورت آفلاین
                دانلود مستقیم: 
                $apkUrl
                """.trimIndent()
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.app_name))
            putExtra(Intent.EXTRA_TEXT, shareBody)
        }
        // Wrapping the intent in a chooser makes the system show an app picker titled by
        // share_using instead of going straight to a default app.
        startActivity(
            Intent.createChooser(sharingIntent, resources.getString(StringIds.share_using))
        )
        AnalyticsReporter.logSelectEvent("Support", "Click", "share")
    }

    private fun onRateClick(view: View) {
        // Sets the comment flag through AppUtils before anything is launched, so it is set whether
        // or not a store opens.
        AppUtils.setCommentShown(requireContext(), true)
        val uri = "market://details?id=${requireActivity().packageName}".toUri()
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // Open the store in a task of its own, left out of the history
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        // If no app handles the market: scheme, the ActivityNotFoundException is reported and the
        // store's web page for the same package is opened in a browser instead.
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            AnalyticsReporter.reportException(e)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "http://play.google.com/store/apps/details?id=${requireActivity().packageName}".toUri()
                )
            )
        }
        AnalyticsReporter.logSelectEvent("Support", "Click", "rate")
    }

    private fun onWebsiteClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, "https://app.example".toUri()))
        AnalyticsReporter.logSelectEvent("Support", "Click", "website")
    }

    private fun onWeblogClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, "https://app.example/blog/".toUri()))
        AnalyticsReporter.logSelectEvent("Support", "Click", "weblog")
    }

    private fun onTelegramSupportClick(view: View) {
        val tg = Intent(Intent.ACTION_VIEW, "https://t.me/example_support".toUri())
        // setData replaces the URI passed to the constructor, so this second address is the one
        // actually opened.
        tg.setData("https://telegram.me/example_support".toUri())
        startActivity(tg)
        AnalyticsReporter.logSelectEvent("Support", "Click", "Telegram Support Id")
    }

    private fun onTelegramChannelClick(view: View) {
        val tg = Intent(Intent.ACTION_VIEW, "https://t.me/example_channel".toUri())
        // As in onTelegramSupportClick, the URI set here overrides the one given to the
        // constructor.
        tg.setData("http://telegram.me/example_channel".toUri())
        startActivity(tg)
        AnalyticsReporter.logSelectEvent("Support", "Click", "Telegram Channel")
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the title-less style, with DimenIds.dialogStyle as its theme, is
        // in place before onCreateView runs.
        setStyle(STYLE_NO_TITLE, DimenIds.dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before setupListeners, since it reads binding.
        _binding = FragmentSupportBinding.inflate(inflater, container, false)

        // Listeners are attached on every view creation because each creation makes a new binding
        // and new views. The screen view is also logged on every creation, not once per fragment.
        applyWindowStyle()
        setupListeners()
        AnalyticsReporter.logScreenView("Support", "FragmentSupport")
        onViewReady()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy until the
        // next onCreateView.
        _binding = null
    }

    private fun onViewReady() {
    }

    private fun sendEmail() {
        try {
            // Puts four empty lines and the site name, on its own line, ahead of the device details
            // in the email body.
            val enter = "\n\n\n\napp.example\n"
            val infoText = """
                ${DeviceInfo.getDeviceModel()}
                ${DeviceInfo.getAndroidVersion()}
                ${DeviceInfo.getDisplayInfo()}
                1.2.2.w
                """.trimIndent()

            val body = enter + infoText
            val title = "  بازخورد نرم‌افزار پین‌شو "
            // The subject and body are set twice: as extras and as query parameters of the mailto
            // URI. Uri.encode lets the spaces, newlines and non-Latin characters survive inside
            // the URI.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_SUBJECT, title)
                putExtra(Intent.EXTRA_TEXT, body)
                data = "mailto:support@app.example?subject=${Uri.encode(title)}&body=${Uri.encode(body)}".toUri()
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The chooser lets the user pick the mail app. Any failure while building or starting
            // it is reported, and the Email click is logged in both cases.
            startActivity(Intent.createChooser(emailIntent, "برای ارسال ایمیل برنامه مورد نظر را انتخاب کنید"))

        } catch (exception: Exception) {
            AnalyticsReporter.reportException(exception)
            exception.printStackTrace()
        }
        AnalyticsReporter.logSelectEvent("Support", "Click", "Email")
    }
}
