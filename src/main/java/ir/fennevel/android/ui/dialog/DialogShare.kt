/*
 * Offers two ways to share the app: passing a download link to AppUtils.sendSms for a typed or
 * picked phone number, or sending the installed APK through the system chooser. The contact button
 * launches a picker whose result flows through shareLauncher into readContactPhone, which fills
 * the number field. The send button checks the number against a pattern. sendDownloadLink then
 * sends only when core permissions are held, and otherwise asks for them. A shareUrl set through
 * setShareUrl changes what the link button does.
 */
package ir.fennevel.android.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import app.dialog.MessageDialog
import java.io.File
import app.res.DimenResources
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import app.util.AnalyticsReporter
import app.util.AppUtils
import app.util.PermissionHelper

class DialogShare() : ShareDialogBase() {

    private var shareUrl: String? = null
    private lateinit var edtMobile: EditText
    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the fragment is created; a cancelled pick is ignored.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                readContactPhone(result.data)
            }
        }

    /**
     * Any failure, including a null result intent or URI or a missing number column, is caught and
     * reported, leaving the field unchanged. Spaces and hyphens are removed, so 0912 345-6789
     * becomes 09123456789.
     */
    private fun readContactPhone(data: Intent?) {
        try {
            val contactData = data!!.data
            val cursor = requireActivity().contentResolver.query(
                contactData!!, null, null, null, null
            )
            if (cursor != null) cursor.use {
                cursor.moveToFirst()
                val number = cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER))!!
                val strippedSpaces = Regex(" ").replace(number, "")
                edtMobile.setText(Regex("-").replace(strippedSpaces, ""))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AnalyticsReporter.reportException(ex)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.dialogShare, container, false)
        applyWindowStyle()

        val shareDlLink = view.findViewById<View>(ViewIds.shareDlLink)
        val shareApkLayout = view.findViewById<View>(ViewIds.shareApkLayout)
        val shareSmsReturnButton = view.findViewById<View>(ViewIds.shareSmsReturnButton)
        val shareApkReturnButton = view.findViewById<View>(ViewIds.shareApkReturnButton)
        val shareApkLayout2 = view.findViewById<View>(ViewIds.shareApkLayout2)
        val shareApkClose = view.findViewById<View>(ViewIds.shareApkClose)
        val sendDownloadLink = view.findViewById<View>(ViewIds.sendDownloadLink)
        val contactBook = view.findViewById<View>(ViewIds.contactBook)
        // Set only here, so readContactPhone relies on onCreateView having run before a picked
        // contact returns.
        edtMobile = view.findViewById(ViewIds.edtMobile)
        val title = view.findViewById<TextView>(ViewIds.shareTitle)
        val icon = view.findViewById<AppCompatImageView>(ViewIds.shareIcon)

        shareDlLink.setOnClickListener {
            // Without a preset URL the dialog switches to its SMS panel, showing the number entry
            // and return button and swapping the icon and title.
            if (shareUrl != null) {
                sendDownloadLink(shareUrl!!, view.context)
            } else {
                shareSmsReturnButton.visibility = View.GONE
                shareApkReturnButton.visibility = View.VISIBLE
                shareApkLayout2.visibility = View.VISIBLE
                icon.setImageResource(DimenResources.smsIcon)
                title.setText(StringIds.shareSmsTitle)
            }
            AnalyticsReporter.logSelectEvent("Share", "Action", "Share dl link with sms")
            AnalyticsReporter.logSelectEvent("Share SMS", "ارسال فایل پیامکی", "SMS")
        }
        shareApkLayout.setOnClickListener {
            shareApkFile()
            AnalyticsReporter.logSelectEvent("Share", "Action", "Share APK file")
            AnalyticsReporter.logSelectEvent("Share APK", "ارسال فایل نصبی", "apk")
        }
        shareApkClose.setOnClickListener { dismiss() }
        contactBook.setOnClickListener { pickContact() }
        sendDownloadLink.setOnClickListener {
            val strMobile = edtMobile.text.toString()
            if (TextUtils.isEmpty(strMobile)) {
                AppUtils.showToastResId(StringIds.emptyMobileNumber, context)
            } else {
                // Iranian mobile number, optionally prefixed by +98 or 0
                if (!Regex("(\\+98|0)?9\\d{9}").matches(strMobile)) {
                    AppUtils.showToastResId(StringIds.invalidMobileNumber, context)
                } else {
                    sendDownloadLink(strMobile, view.context)
                }
            }
        }
        AnalyticsReporter.logScreenView("share app", "ActivityMain")
        return view
    }

    private fun shareApkFile() {
        try {
            // sourceDir is the installed APK's path; FileProvider throws if the provider's
            // configured paths do not cover it, and the catch reports that.
            val apkFile = requireActivity().applicationInfo.sourceDir
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "*/*"
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    requireActivity(),
                    "ir.fennevel.android.provider",
                    File(apkFile)
                )
            )
            startActivity(Intent.createChooser(intent, "اشتراک گذاری فایل نصبی"))

        } catch (e: Exception) {
            AnalyticsReporter.reportError("shareAPK", e)
        }
    }

    private fun pickContact() {
        // Setting the type clears the URI given to the constructor, so the picker is selected by
        // the phone MIME type alone.
        val uri = Uri.parse("content://contacts")
        val intent = Intent(Intent.ACTION_PICK, uri)
        intent.type = Phone.CONTENT_TYPE
        shareLauncher.launch(intent)
    }

    private fun sendDownloadLink(strMobile: String, context: android.content.Context) {
        // Without core permissions nothing is sent; the positive button only requests permissions,
        // so the user must tap send again after granting.
        if (PermissionHelper.hasCorePermissions(requireContext())) {
            AppUtils.sendSms(
                strMobile,
                "دانلود از : \n https://downloads.example/dl/app.apk",
                context
            )
            AppUtils.showToastResId(StringIds.smsSent, requireContext())
            dismiss()
        } else {
            val dialog = MessageDialog(requireActivity())
            dialog.setTitle(getString(StringIds.permissionTitle))
            dialog.setMessage(getString(StringIds.permissionMessage))
            dialog.setClickListener(object : MessageDialog.DialogClickListener {
                override fun onPositiveClick(view: View) {
                    PermissionHelper.requestAllPermissions(requireActivity())
                }

                override fun onNegativeClick(view: View) {
                }

                override fun onNeutralClick(view: View) {}
            })
            dialog.show()
        }
    }

    /**
     * Takes effect only if called before the link button is tapped; null keeps the SMS-panel
     * behaviour.
     */
    fun setShareUrl(url: String?) {
        shareUrl = url
    }

    companion object
}
