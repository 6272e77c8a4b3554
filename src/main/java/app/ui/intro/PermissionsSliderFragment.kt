/*
 * Runs the intro card that asks for fine location, SMS send and SMS receive permissions, and ends
 * the intro once all three are granted. The launcher is registered in onCreate. onCreateView then
 * inflates the card, wires the button and the rules label, and sets which rows show for the API
 * level. Button taps launch the request, and the answer comes back to onPermissionsResult. That
 * method either ends the intro or opens this app's settings page. onRequestPermissionsResult is a
 * separate path keyed by request code.
 */
package app.ui.intro

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.RECEIVE_SMS
import android.Manifest.permission.SEND_SMS
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ir.fennevel.android.databinding.CardDetailsBinding
import app.util.AnalyticsReporter
import app.util.AppUtils
import app.util.PermissionHelper
import timber.log.Timber
import ir.fennevel.android.ActivityMain
import ir.fennevel.android.ui.dialog.DialogRules
import ir.fennevel.android.ui.intro.IntroCardBase

class PermissionsSliderFragment : IntroCardBase() {

    /**
     * Set only in onCreateView, so setupClickListeners and updateViewVisibility must run after
     * inflation.
     */
    private lateinit var binding: CardDetailsBinding
    /**
     * Reading this lateinit before registerPermissionLauncher runs throws, so it has to be
     * assigned in onCreate, ahead of any click.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The settings page opened is the one for the package named here.
            data = Uri.fromParts("package", "ir.fennevel.android", null)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    private fun registerPermissionLauncher() {
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { mapOfRequests -> onPermissionsResult(mapOfRequests) }
    }

    private fun onPermissionsResult(mapOfRequests: Map<String, Boolean>) {
        // All three must be granted. A permission denied for good (no rationale left to show) can
        // only be granted in the app settings, so those open; any other denial leaves the user on
        // this page.
        if (mapOfRequests.get(ACCESS_FINE_LOCATION) == true && mapOfRequests.get(SEND_SMS) == true && mapOfRequests.get(RECEIVE_SMS) == true) {
            completeIntro()
        } else if (mapOfRequests.any { (permission, granted) -> !granted && !shouldShowRequestPermissionRationale(permission) }) {
            openAppSettings()
        }
    }

    private fun requestPermissions() {
        // The permissions come from PermissionHelper, but onPermissionsResult looks up three fixed
        // keys. A key missing from this list reads as null and blocks completion.
        requestPermissionLauncher.launch(PermissionHelper.requiredPermissions)
    }

    private fun setupClickListeners() {
        binding.labelEleven.setOnClickListener { view -> showRulesDialog(view) }
        binding.actionButton.setOnClickListener { view ->
            onPermissionButtonClick(view)
        }
    }

    private fun showRulesDialog(view: View) {
        // The tag lets the child fragment manager find the shown dialog again.
        DialogRules().show(getChildFragmentManager(), "DIALOG_RULES")
    }

    private fun onPermissionButtonClick(view: View) {
        // Asks again after a denial too. Permissions denied for good come back denied at once, and
        // onPermissionsResult then opens the app settings.
        requestPermissions()
    }

    private fun updateViewVisibility() {
        // layoutOne shows only below API 29, layoutEight only from API 33.
        if (Build.VERSION.SDK_INT >= 29) {
            binding.layoutOne.setVisibility(View.GONE)
        } else {
            binding.layoutOne.setVisibility(View.VISIBLE)
        }
        if (Build.VERSION.SDK_INT >= 33) {
            binding.layoutEight.setVisibility(View.VISIBLE)
        } else {
            binding.layoutEight.setVisibility(View.GONE)
        }
    }

    private fun completeIntro() {
        // The flag is saved before the main activity starts. finish then takes the intro off the
        // back stack, so Back does not return to it.
        AppUtils.setSliderShown(requireContext(), true)
        startActivity(Intent(requireActivity(), ActivityMain::class.java))
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPermissionLauncher()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardDetailsBinding.inflate(inflater, container, false)
        setupClickListeners()
        updateViewVisibility()
        // Logged on every view creation, so recreating the view logs again.
        AnalyticsReporter.logScreenView("Slider 3", "FragmentSliderPermissions")
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        Timber.tag("LOG").i("onRequestPermissionsResult: requestCode=$requestCode 0")
        // Only PermissionHelper.REQUEST_CODE is handled here; launcher results never pass through this method.
        if (requestCode != PermissionHelper.REQUEST_CODE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            // Each entry is checked alone. For example, [GRANTED, DENIED, GRANTED] calls
            // completeIntro twice.
            for (grantResult in grantResults) {
                Timber.i("grantResult=$grantResult")
                // Unlike onPermissionsResult, a single granted entry triggers completeIntro, once
                // per granted entry.
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    completeIntro()
                }
            }
        }
    }
}
