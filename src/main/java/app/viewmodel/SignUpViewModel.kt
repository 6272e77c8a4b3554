/*
 * Runs the sign-up flow: validate input, register, verify a code, then save user data and the
 * logged-in flag. register and verifyCode pass the repository a MutableLiveData, and the resulting
 * User is delivered into it. Observers of registerResult and verifyResult see the outcome there.
 * validateInput publishes exactly one ValidationResult through uiState per call. The save methods
 * write to preferences through AppUtils.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import logging.AppLogger
import app.repository.AuthRepository
import ir.fennevel.android.data.remote.model.User
import ir.fennevel.android.R
import app.util.AppUtils

class SignUpViewModel(private val repository: AuthRepository, private val context: Context) : ViewModel() {
    val registerResult: MutableLiveData<User> = MutableLiveData()
    val verifyResult: MutableLiveData<User> = MutableLiveData()
    /**
     * Only the private mutable copy is written; the UI observes the read-only uiState.
     */
    private val _uiState = MutableLiveData<ValidationResult>()
    val uiState: LiveData<ValidationResult> get() = _uiState
    /**
     * Accepts an optional leading plus followed by 10 to 15 digits and nothing else. For example,
     * "+1234567890" matches, while "12345" and numbers containing spaces fail.
     */
    private val phonePattern = Regex("^[+]?[0-9]{10,15}\$")
    fun register(phoneNumber: String, name: String, countryCode: String, countryCodeName: String) {
        // The value sent as lastCode at registration comes from getFirebaseId, not from the code
        // saved by saveVerificationCode.
        val lastCode = AppUtils.getFirebaseId(context)
        val brand = AppUtils.getManufacturer()
        val model = AppUtils.getModel()
        val androidVersion = AppUtils.getSdkVersion()
        // The same constant 40 is what HomeViewModel.isUpdateAvailable compares versionCode
        // against.
        val version = 40
        repository.register(phoneNumber, name, countryCode, countryCodeName, lastCode, brand, model, androidVersion, version, registerResult)


    }

    fun verifyCode(phoneNumber: String, codeNumber: String) {
        repository.verifyToServer(phoneNumber, codeNumber, verifyResult)
    }

    fun saveVerificationCode(code: String) {
        AppUtils.setLastCode(context, code)
    }

    fun saveUserInfo(phoneNumber: String, name: String, countryCode: String, countryCodeName: String) {
        AppUtils.setUserMobile(context, phoneNumber)
        AppUtils.setUserName(context, name)
        AppUtils.setMobileCountry(context, countryCode)
        AppUtils.setMobileCountryCode(context, countryCodeName)
    }

    fun setOnboardingDone() {
        AppUtils.setUserLoggedIn(context, true)
    }

    fun validateInput(name: String, phoneNumber: String, isPhoneValid: Boolean, isTermChecked: Boolean) {
        var error = ""
        var highlightViewId: Int? = null

        // when stops at the first matching branch, so only one error is reported, checked in this
        // order. For example, a blank name with the terms unchecked yields only the name error.
        when {
            name.isBlank() -> {
                error = context.getString(R.string.sgn_error_2)
                highlightViewId = R.id.user_name
                AppLogger.debug("isBlank")
            }

            phoneNumber.isEmpty() -> {
                error = context.getString(R.string.sgn_error_3)
                highlightViewId = R.id.user_phone
                AppLogger.debug("isEmpty")
            }

            !phonePattern.matches(phoneNumber) -> {
                error = context.getString(R.string.sgn_error_4)
                highlightViewId = R.id.user_phone
                AppLogger.debug("phoneRegex.matches")
            }

            !isPhoneValid -> {
                error = context.getString(R.string.sgn_error_4)
                highlightViewId = R.id.user_phone
                AppLogger.debug("isPhoneValid")
            }

            !isTermChecked -> {
                error = context.getString(R.string.sgn_error_5)
                highlightViewId = R.id.signup_agree_cb
                AppLogger.debug("isTermsChecked")
            }

            // This branch sets no highlightViewId, so its failure result carries a null viewId.
            !AppUtils.isNetworkConnected(context) -> {
                error = context.getString(R.string.error_no_internet)
                AppLogger.debug("isNetworkAvailable")
            }
        }

        // If no branch matched, error stays empty and a success result with no message or view is
        // published.
        _uiState.value = if (error.isNotEmpty()) {
            ValidationResult(
                isSuccess = false,
                message = error,
                viewId = highlightViewId
            )
        } else {
            ValidationResult(isSuccess = true)
        }
    }

}
