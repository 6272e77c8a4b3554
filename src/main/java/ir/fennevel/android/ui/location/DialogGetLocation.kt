/*
 * A dialog fragment collects a target name and phone number (typed, prefilled from the view
 * model's current tracker, or picked from contacts) and passes them to a tracking callback set by
 * the caller. onCreateView inflates the binding and only then styles, prefills and wires the
 * views, so every helper that dereferences binding must run after it. The track button and the
 * keyboard Done action both lead to trackPhone. It validates through the view model, checks core
 * permissions and asks for confirmation once per number. sendTrackingRequest then raises a
 * free-request counter, invokes the callback and dismisses.
 */
package ir.fennevel.android.ui.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import ir.fennevel.android.databinding.CountryPhoneBinding
import app.dialog.MessageDialog
import ir.fennevel.android.ui.dialog.DialogShare
import logging.AppLogger
import app.model.Tracker
import app.res.DimenIds
import app.res.IntResources
import app.res.StringIds
import app.util.AppUtils
import app.util.AnalyticsReporter
import app.util.PermissionHelper
import app.util.PreferenceStore
import app.viewmodel.TrackListViewModel

class DialogGetLocation : HiltGetLocationDialogFragment() {

    /**
     * Null until onCreateView; each binding!! before that throws.
     */
    private var binding: CountryPhoneBinding? = null
    private val viewModel by viewModels<TrackListViewModel>()
    /**
     * A no-op default lets sendTrackingRequest invoke it without a null check; it receives the
     * name first, then the number with its plus prefix.
     */
    private var trackingCallback: (String, String) -> Unit = { _, _ -> }
    /**
     * Nullable; read only through getCompletionCallback inside the premium-dialog lambda in
     * trackPhone.
     */
    private var completionCallback: (() -> Unit)? = null

    /**
     * The Activity Result API needs registration before the fragment is started, hence a field
     * initializer; cancelled results are ignored.
     */
    private val pickContactLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                readContact(it.data)
            }
        }

    init {
        // Runs at construction, so it logs even if the view is never created.
        AnalyticsReporter.logScreenView("get location", "DialogGetLocation")
    }

    // Pick contact
    private fun readContact(data: Intent?) {
        // Any failure, such as missing result data, a missing column or a null number, is reported
        // and printed; the user sees a toast only when the query returns no cursor.
        try {
            val contactUri = data!!.data
            // A null projection returns every column of the picked row.
            val cursor = requireActivity().contentResolver.query(contactUri!!, null, null, null, null)
            if (cursor != null) cursor.use {
                cursor.moveToFirst()
                // The result of moveToFirst is not checked; this count guard keeps an empty cursor
                // from being read.
                if (cursor.count > 0) {
                    // getColumnIndexOrThrow sends a missing number column to the catch block.
                    val phoneNo = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    // Check mobile number or has country code
                    val withoutSpaces = Regex(" ").replace(phoneNo!!, "")
                    // For example "+1 555-0100" becomes "+15550100".
                    val phoneNumber = Regex("-").replace(withoutSpaces, "")
                    // The contact's display name goes into codeInput, which trackPhone reads as
                    // the target name.
                    binding!!.codeInput.setText(name)
                    if (phoneNumber.contains("+")) {
                        // With a plus present, the picker parses the whole string and splits it
                        // into country code and carrier digits.
                        binding!!.countryPicker.setFullNumber(phoneNumber)
                    } else {
                        // Only a leading "0" is removed. "0123456789" becomes "123456789", which is
                        // then paired with phone code 98.
                        val number = Regex("^0").replaceFirst(phoneNumber, "")
                        binding!!.phoneInput.setText(number)
                        binding!!.countryPicker.setCountryForPhoneCode(98)
                    }
                }
            } else {
                AppUtils.showToastResId(StringIds.contactReadError, activity)
            }
        } catch (e: Exception) {
            AnalyticsReporter.reportException(e)
            e.printStackTrace()
        }
    }

    private fun applyFont() {
        // Links the phone input to the picker, so fullNumberWithPlus and setFullNumber work on
        // those digits; this must precede showLastTrackNumber.
        binding!!.countryPicker.registerCarrierNumberEditText(binding!!.phoneInput)
        // Resources.getFont exists only from API 26; older devices keep the picker's default
        // typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding!!.countryPicker.setTypeFace(resources.getFont(IntResources.default_int))
        }
    }

    private fun showLastTrackNumber(tracker: Tracker?) {
        // A null tracker leaves both fields as inflated.
        if (tracker != null) {
            binding!!.codeInput.setText(if (tracker.name != null) tracker.name else "")
            val number = tracker.phoneNumber
            AppLogger.info("onCreateView: LastTrackNumber number=%s name=%s", number, tracker.name)
            if (number != null && number.contains("+")) {
                binding!!.countryPicker.setFullNumber(number)
            } else {
                // A null or plus-less number goes to the phone input as is, and the picker falls
                // back to the "ir" name code.
                binding!!.phoneInput.setText(number)
                binding!!.countryPicker.setDefaultCountryUsingNameCode("ir")
            }
        }
    }

    private fun trackPhone() {
        val targetName = binding!!.codeInput.text.toString()
        val targetNumber = binding!!.countryPicker.fullNumberWithPlus
        // fullNumberWithPlus joins the selected country code with the carrier digits; the view
        // model decides when the premium-dialog lambda runs.
        val isValidInput = viewModel.isValidInput(targetName, targetNumber!!) {
            getViewModel().showPremiumDialog(requireContext()) {
                getCompletionCallback()?.invoke()
            }
        }
        if (isValidInput) {
            // Nothing is sent without core permissions; after granting through this dialog the
            // user must tap track again.
            if (PermissionHelper.hasCorePermissions(requireActivity())) {
                confirmTracking(targetName, targetNumber)
            } else {
                AppLogger.info("not permission for track phone")
                val dialog = MessageDialog(requireActivity())
                dialog.setMessage(getString(StringIds.trackPermissionMessage))
                dialog.setPositiveText(getString(StringIds.grantPermissionText))
                dialog.setClickListener(object : MessageDialog.DialogClickListener {
                    override fun onNegativeClick(v: View) {}
                    override fun onNeutralClick(v: View) {}
                    override fun onPositiveClick(v: View) {
                        PermissionHelper.requestAllPermissions(requireActivity())
                    }
                })
                dialog.show()
            }
        }
    }

    private fun confirmTracking(targetName: String, targetNumber: String) {
        // The key is per full number and defaults to true, so only the first request for a number
        // shows the confirmation.
        val pref = PreferenceStore(context)
        val prefKey = "KEY_NUMBER_$targetNumber"
        if (pref.getBooleanOrDefault(prefKey, true)) {
            val dialog = MessageDialog(requireActivity())
            dialog.setMessage(getString(StringIds.trackConfirmMessage))
            dialog.setPositiveText(getString(StringIds.trackConfirmText))
            dialog.setNeutralText(getString(StringIds.trackNeutralText))
            dialog.setNegativeText(getString(StringIds.trackCancelText))
            dialog.setClickListener(object : MessageDialog.DialogClickListener {
                // Cancel leaves the key true, so the next request for this number asks again.
                override fun onNegativeClick(view: View) {
                    dismiss()
                }

                // Sharing marks the number as confirmed but sends nothing; the tracking dialog
                // stays open.
                override fun onNeutralClick(view: View) {
                    val share = DialogShare()
                    share.setShareUrl(targetNumber)
                    share.show(getParentFragmentManager(), "showShare")
                    pref.putBoolean(prefKey, false)
                }

                override fun onPositiveClick(view: View) {
                    // The flag is cleared before sending, so later requests for this number skip
                    // straight to sendTrackingRequest.
                    pref.putBoolean(prefKey, false)
                    sendTrackingRequest(targetName, targetNumber)
                }
            })
            dialog.show()
        } else {
            sendTrackingRequest(targetName, targetNumber)
        }
    }

    private fun sendTrackingRequest(targetName: String, targetNumber: String) {
        try {
            // The counter rises before the callback, so a request is counted even if the callback
            // throws.
            AppUtils.setFreeRequestCount(requireContext(), AppUtils.getFreeRequestCount(requireContext()) + 1)
            // The user count is written only when the stored premium expiry reads 0.
            if (AppUtils.readPremiumExpiry() == 0L) {
                AppUtils.writeUserCount()
            }
            trackingCallback.invoke(targetName, targetNumber)
            AppLogger.debug("send tracking location request " + "targetName=%s targetNumber=%s", targetName, targetNumber)
            AnalyticsReporter.logSelectEvent("Tracking", "Action", "send tracking message")
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsReporter.reportException(e)
            AppLogger.error(e)
            dismiss()
        }
    }

    /**
     * Both setters are meant to be called before the dialog is shown; until then the defaults
     * apply.
     */
    fun setCompletionCallback(completionCallback: (() -> Unit)?) {
        this.completionCallback = completionCallback
    }

    fun setTrackingCallback(trackingCallback: (String, String) -> Unit) {
        this.trackingCallback = trackingCallback
    }

    fun getCompletionCallback(): (() -> Unit)? = completionCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CountryPhoneBinding.inflate(inflater, container, false)
        applyWindowStyle()
        applyFont()
        // Prefill runs after applyFont so setFullNumber can write carrier digits into the already
        // registered phone input.
        showLastTrackNumber(getViewModel().getCurrentTracker())
        bindClickListeners()
        AnalyticsReporter.logScreenView("track location dialog", "ActivityMain")
        return binding!!.getRoot()
    }

    // set animation
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog!! assumes the fragment is shown as a dialog; the animation style is set on the
        // window's attribute object in place.
        val window = dialog!!.window
        val windowAttributes = window?.attributes
        windowAttributes?.windowAnimations = DimenIds.dialogAnimation
    }

    private fun getBinding(): CountryPhoneBinding {
        return binding!!
    }

    @JvmName("trackListViewModel")
    private fun getViewModel() = viewModel

    private fun bindClickListeners() {
        getBinding().actionButton.setOnClickListener { onTrackClick(it) }
        // Tapping the flag image starts contact picking rather than country selection.
        getBinding().flagImage.setOnClickListener { onPickContactClick(it) }
        // Despite its id, clearButton opens the help page through the view model.
        getBinding().clearButton.setOnClickListener { onRequestLocationClick(it) }
        getBinding().phoneInput.setOnEditorActionListener { view, actionId, event -> onNumberEditorAction(view, actionId, event) }
    }

    private fun onTrackClick(view: View) {
        trackPhone()
    }

    private fun onPickContactClick(view: View) {
        // From Android Q on, the helper's permission check with code 4 guards the picker; older
        // versions open it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PermissionHelper.hasPermission(4, requireContext())) {
                openContactPicker()
            } else {
                showContactsPermissionDialog()
            }
        } else {
            openContactPicker()
        }
    }

    private fun onRequestLocationClick(view: View) {
        getViewModel().openHelpPage(requireActivity())
    }

    private fun onNumberEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only Done triggers tracking and consumes the event; other actions return false so
        // default handling continues.
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                trackPhone()
                true
            }
            else -> false
        }
    }

    private fun openContactPicker() {
        val intent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
        // The phone content type makes the picker return a phone data row, which holds the NUMBER
        // column readContact reads.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
        pickContactLauncher.launch(intent)
    }

    private fun showContactsPermissionDialog() {
        val dialog = MessageDialog(requireActivity())
        // Tapping outside closes the dialog without requesting anything.
        dialog.setCancelable(true)
        dialog.setMessage(getString(StringIds.contactsPermissionMessage))
        dialog.setPositiveText(getString(StringIds.grantPermissionText))
        dialog.setClickListener(object : MessageDialog.DialogClickListener {
            override fun onNegativeClick(view: View) {}
            override fun onNeutralClick(view: View) {}
            override fun onPositiveClick(view: View) {
                // Without a rationale to show, the permission was denied for good and only the app
                // settings page can grant it; with one, it is asked again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    openAppSettings()
                } else {
                    PermissionHelper.requestPermission(activity, Manifest.permission.READ_CONTACTS)
                }
            }
        })
        dialog.show()
    }

    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package name is written out here, so the settings page opened is always the one for
        // that package.
        intent.data = Uri.fromParts("package", "ir.fennevel.android", null)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

}
