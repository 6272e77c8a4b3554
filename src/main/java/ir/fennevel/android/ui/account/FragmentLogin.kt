/*
 * A phone sign-up screen that hands the entered name, full phone number, number validity and terms
 * checkbox to SignUpViewModel for validation. The answer comes back through uiState, not as a
 * return value. A failure shakes the named field and shows a toast. A success runs requestOtp,
 * which shows the loading row, calls register and waits on registerResult. A successful register
 * saves the user info and navigates onward. All members share one binding, set in onCreateView and
 * cleared in onDestroyView, so every method here must run only while the view exists.
 */
package ir.fennevel.android.ui.account

import ir.fennevel.android.databinding.RegistrationFormBinding
import logging.AppLogger
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import app.res.IntResources
import app.res.StringIds
import app.res.ViewIds
import app.util.AnalyticsReporter
import app.util.AppUtils
import util.ContextInitializer
import app.viewmodel.SignUpViewModel
import app.viewmodel.ValidationResult
import navargs.LoginArgs
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import ir.fennevel.android.data.remote.model.User

class FragmentLogin : LoginFragmentBase() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in this class depends
     * on that window.
     */
    private var binding: RegistrationFormBinding? = null
    private val args by navArgs<LoginArgs>()

    private val viewModel: SignUpViewModel by viewModels()


    /**
     * The text of passwordInput is read as the name. The outcome is not returned here; it arrives
     * later through the uiState observer set up in observeAuthResult.
     */
    private fun submitLogin() {
        val name = binding!!.passwordInput.text.toString().trim()
        val mobile = binding!!.countryPicker.getFullNumberWithPlus()
        val isPhoneValid = binding!!.countryPicker.isValidFullNumber
        val isTermChecked = binding!!.termsCheckBox.isChecked

        viewModel.validateInput(name, mobile, isPhoneValid, isTermChecked)
    }


    /**
     * Resources.getFont exists only from API 26, so older devices keep the default typefaces.
     */
    private fun applyFonts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding!!.passwordLayout.typeface = resources.getFont(IntResources.default_int)
            binding!!.phoneLayout.typeface = resources.getFont(IntResources.default_int)
            binding!!.phoneInput.typeface = resources.getFont(IntResources.default_int)
            binding!!.passwordInput.typeface = resources.getFont(IntResources.default_int)
            binding!!.countryPicker.setTypeFace(resources.getFont(IntResources.default_int))
        }
    }

    private fun setListeners() {
        // IME_NULL covers the Enter key of a hardware keyboard, so it submits like the Done
        // action; returning true consumes the event.
        binding!!.phoneInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                submitLogin()
                return@setOnEditorActionListener true
            }
            false
        }
        binding!!.continueButton.setOnClickListener { submitLogin() }
        // The destination check keeps a repeated tap from navigating again once the screen has
        // already moved on.
        binding!!.errorText.setOnClickListener {
            if (isCurrentDestination(ViewIds.fragmentLogin)) {
                val action = FragmentLoginDirections.toNext()
                findNavController().navigate(action)
            }
        }
    }


    /**
     * A null view, for example when the id in a ValidationResult is not found in this layout,
     * skips the animation.
     */
    private fun shakeView(view: View?) {

        if (view != null) {
            YoYo.with(Techniques.Shake)
                .duration(700).playOn(view)
        }
    }

    /**
     * showLoading and hideLoading always toggle the two rows in opposite ways, so only one is
     * visible at a time.
     */
    private fun showLoading() {
        binding!!.footerRow.visibility = View.VISIBLE
        binding!!.buttonRow.visibility = View.GONE
    }
    private fun requestOtp() {
        showLoading()

        val mobileWithPlus = binding!!.countryPicker.getFullNumberWithPlus()
        val countryCodeWithPlus = binding!!.countryPicker.getSelectedCountryCodeWithPlus()


        // Turns the international number into a local one; for example, "+989121234567" with code
        // "+98" becomes "09121234567".
        val mobile = mobileWithPlus.replace(countryCodeWithPlus,"0")

        val name = binding!!.passwordInput.text.toString()
        val countryCode = binding!!.countryPicker.selectedCountryCode
        val countryNameCode = binding!!.countryPicker.selectedCountryNameCode


        // The observer and answer of an earlier submit go first, so the new observer waits for
        // this request's own answer.
        viewModel.registerResult.removeObservers(viewLifecycleOwner)
        viewModel.registerResult.value = null
        viewModel.register(mobile,name,countryCode,countryNameCode)

        // The null check skips the value cleared just above, so only the answer to this request is
        // handled.
        viewModel.registerResult.observe(viewLifecycleOwner) { result: User? ->
            if (result == null) return@observe
            hideLoading()
            if (result.success) {
                // The name and country are read again when the answer arrives, while mobile keeps
                // the value from when the request was sent.
                val name = binding!!.passwordInput.text.toString()
                val countryCode = binding!!.countryPicker.selectedCountryCode
                val countryNameCode = binding!!.countryPicker.selectedCountryNameCode
                viewModel.saveUserInfo(mobile,name,countryCode,countryNameCode)
                navigateAfterLogin()
            } else {
                AppUtils.showToast(getString(StringIds.registerFailed), requireContext())
            }
        }
    }

    private fun hideLoading() {
        binding!!.footerRow.visibility = View.GONE
        binding!!.buttonRow.visibility = View.VISIBLE
    }
    private fun setupPhoneInput() {
        binding!!.countryPicker.registerCarrierNumberEditText(binding!!.phoneInput)
        binding!!.countryPicker.setDefaultCountryUsingNameCode("IR")
    }
    private fun setupLinkText() {
        val checkRules = "<u>" + getString(StringIds.checkRules) + "</u>"
        binding!!.errorText.text = HtmlCompat.fromHtml(checkRules, 0)
    }

    /**
     * Every ValidationResult ends in one of two ways. On failure it shakes the field and shows the
     * message, or an empty toast if the message is null. On success it starts the register
     * request.
     */
    private fun observeAuthResult() {
        viewModel.uiState.observe(viewLifecycleOwner) { result: ValidationResult? ->
            if (!result!!.isSuccess) {
                // Toast and shake view
                result.viewId?.let {
                    shakeView(view?.findViewById(it))
                }
                AppUtils.showToast(result.message ?: "", requireContext())

            } else {    // All input data is ok
                requestOtp()
            }
        }
    }


    /**
     * Navigation runs only while this fragment is still the current destination; otherwise it just
     * logs where the controller is.
     */
    private fun navigateAfterLogin(){
        if (isCurrentDestination(ViewIds.fragmentLogin)) {
            val action = FragmentLoginDirections.actionCheckPayment(args.isCheckPayment)
            findNavController().navigate(action)
        }
        else{
            AppLogger.info("is not CurrentDestination current id = ${findNavController().currentDestination}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RegistrationFormBinding.inflate(inflater, container, false)
        // Pans the window when the keyboard opens, so the focused field stays visible without
        // resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ensureInjected()

        // Starts with the button row shown and the loading row hidden.
        hideLoading()
        setupLinkText()
        setupPhoneInput()
        setListeners()
        applyFonts()
        ContextInitializer.initialize(requireContext())
        AnalyticsReporter.logScreenView("Login", "ActivityMain")
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and a
        // new one is added on the next onCreateView.
        observeAuthResult()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself stays alive.
        binding = null
    }

}
