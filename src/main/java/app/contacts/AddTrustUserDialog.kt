/*
 * Lets the user enter a name and phone number, typed or filled in from a contact chosen in the
 * system picker, and passes the trimmed pair to a registered callback once validation passes.
 * onCreateView inflates the binding and wires the listeners, so every other method relies on it
 * having run first. The submit button and the phone field's done action both validate, invoke the
 * callback and dismiss, while picking a contact only fills the fields and still needs a submit.
 */
package app.contacts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import ir.fennevel.android.R
import ir.fennevel.android.databinding.PhoneInputBinding
import app.util.AnalyticsReporter
import app.util.AppUtils
import app.viewmodel.UserViewModel
import ir.fennevel.android.ui.trust_user.BaseTrustUserDialog

class AddTrustUserDialog : BaseTrustUserDialog() {

    private var binding: PhoneInputBinding? = null

    private val viewModel: UserViewModel by viewModels()

    /**
     * Throws if read before onCreateView has set binding.
     */
    private val getBinding: PhoneInputBinding
        get() = binding!!

    /**
     * Receives the name first, then the phone; the default ignores both.
     */
    private var onContactSelected: (String, String) -> Unit = NoOpSelectListener

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created; non-OK results, such as a cancelled picker, are ignored.
     */
    private val pickContactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                handlePickedContact(result.data)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhoneInputBinding.inflate(inflater, container, false)
        setupViews()
        setupListeners()
        AnalyticsReporter.logScreenView("add new trust contact", "DialogAddTrustUser")
        return getBinding.root
    }

    private fun submitForm() {
        if (validateInput()) {
            val name = (getBinding.nameInput.text?.toString() ?: "").trim()
            val phone = (getBinding.phoneInput.text?.toString() ?: "").trim()
            onContactSelected.invoke(name, phone)
            dismiss()
        }
    }

    /**
     * Runs every check even after one fails. Each failure overwrites txt, so the toast shows only
     * the message of the last failing check, while result stays false once any check has failed.
     */
    private fun validateInput(): Boolean {
        var txt = ""
        var name = (getBinding.nameInput.text?.toString() ?: "").trim()
        var result = true
        val phone = (getBinding.phoneInput.text?.toString() ?: "").trim()
        if (name.isEmpty()) {
            txt = getString(R.string.invalid_name)
            result = false
        }
        if (phone.isEmpty()) {
            txt = getString(R.string.enter_phone_number)
            result = false
        }
        // Mobile number, optionally prefixed with +98 or 0
        if (!Regex("(\\+98|0)?9\\d{9}").matches(phone)) {
            // The whole string must match, so 09123456789 passes, while 0912 345 6789 fails
            // because spaces are not accepted here.
            txt = getString(R.string.number_is_not_valid)
            result = false
        }
        if (!viewModel.isNumberAvailable(phone)) {
            result = false
            txt = getString(R.string.number_exists)
        }
        if (!result) {
            AppUtils.showToast(txt, context)
        }
        return result
    }

    /**
     * Reads the first row behind the picked URI and copies its number and display name into the
     * fields. Any failure is caught, printed and reported, and the fields stay unchanged; this
     * covers a null intent, a missing URI, an absent number column or a null number.
     */
    private fun handlePickedContact(data: Intent?) {
        try {
            val uri = data!!.data
            val resolver = requireActivity().contentResolver
            val cursor = resolver.query(uri!!, null, null, null, null)
            if (cursor != null) cursor.use {
                cursor.moveToFirst()
                val numberColumnIndex = cursor.getColumnIndexOrThrow(Phone.NUMBER)
                val number = cursor.getString(numberColumnIndex)
                val nameColumnIndex = cursor.getColumnIndex(Phone.DISPLAY_NAME)
                val name = cursor.getString(nameColumnIndex)
                fillContact(name, number!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsReporter.reportException(e)
        }
    }

    /**
     * Limiting the type to phone rows makes the returned URI point at a phone entry, which is why
     * handlePickedContact can read Phone.NUMBER from it.
     */
    private fun launchContactPicker() {
        val location = "content://contacts"
        val contactPickerIntent =
            Intent(Intent.ACTION_PICK, Uri.parse(location)).also {
                it.type = Phone.CONTENT_TYPE
            }
        pickContactLauncher.launch(contactPickerIntent)
    }

    private fun setupViews() {
        applyWindowStyle()
    }

    private fun setupListeners() {
        getBinding.submitButton.setOnClickListener { onSubmitClicked(it) }
        getBinding.flagImage.setOnClickListener { onPickClicked(it) }
        getBinding.nameInput.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, event ->
                return@OnEditorActionListener onNameEditorAction(v, actionId, event)
            })
        getBinding.phoneInput.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, event ->
                return@OnEditorActionListener onPhoneEditorAction(v, actionId, event)
            })
    }

    private fun onPhoneEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Done on the phone field submits the form; returning false leaves other actions to
        // default handling.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitForm()
            true
        } else {
            false
        }
    }

    private fun onNameEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_NEXT) {
            getBinding.phoneInput.requestFocus()
            true
        } else {
            false
        }
    }

    /**
     * Removes only spaces and hyphens, so 0912 345-6789 becomes 09123456789; the result is not
     * validated until submit.
     */
    private fun fillContact(name: String?, phone: String) {
        getBinding.nameInput.setText(name)
        getBinding.phoneInput.setText(
            Regex("-").replace(
                Regex(" ").replace(
                    phone,
                    ""
                ),
                ""
            )
        )
    }

    private fun onPickClicked(view: View) {
        launchContactPicker()
    }
    private fun onSubmitClicked(view: View?) {
        submitForm()
    }
    /**
     * A later call replaces the earlier callback; without any call, submitted values are dropped.
     */
    fun setOnContactSelected(block: (String, String) -> Unit) {
        this.onContactSelected = block
    }
}
