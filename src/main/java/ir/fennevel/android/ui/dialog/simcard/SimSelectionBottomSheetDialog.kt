/*
 * Shows a SIM choice as radio buttons, gated on the READ_PHONE_STATE permission. On view creation
 * it asks the view model to load the stored choice, then either builds the options or shows a
 * permission panel and launches the system prompt. The launcher's callback and each resume lead
 * back to the same building step. The radio buttons and the view model mirror each other: the
 * observed value checks a button, and a checked button writes a choice back.
 */
package ir.fennevel.android.ui.dialog.simcard

import ir.fennevel.android.databinding.RadioOptionsBinding
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.sim.SimViewModel

class SimSelectionBottomSheetDialog : SimCardDialogBase() {
    private var _binding: RadioOptionsBinding? = null
    /**
     * Throws if used outside the view's lifetime, so every callback that touches views must run
     * between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    
    private val viewModel: SimViewModel by viewModels()
    
    private fun hasPhoneStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registered as a property initializer, during fragment construction, because the Activity
     * Result API needs registration before the fragment is started.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            if (granted) {
                showSimSelection()
            } else {
                // On denial the options are hidden and the permission panel shown, leaving its
                // button as the way forward.
                binding.optionsLayout.visibility = View.GONE
                binding.header.permissionContainer.visibility = View.VISIBLE
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RadioOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadSelectedSim()

        refreshContent()

        // While a rationale is expected the prompt is shown again; when it returns false, the user
        // is sent to app settings instead of being prompted.
        binding.header.permissionButton.setOnClickListener {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                requestPhoneStatePermission()
            } else {
                viewModel.openAppSettings(requireActivity())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks on every resume so a permission granted in system settings takes effect on
        // return. Without it nothing is asked again here: the prompt itself pauses and resumes.
        if (hasPhoneStatePermission()) refreshContent()
    }

    private fun refreshContent() {
        when {
            // With the permission the options are built directly; without it the panel is shown
            // and the prompt launched.
            hasPhoneStatePermission() -> showSimSelection()
            else -> {
                binding.header.permissionContainer.visibility = View.VISIBLE
                requestPhoneStatePermission()
            }
        }
    }

    private fun setupSimSelection() {
        // Stored value maps to buttons: 0 checks optionThree, the none choice, 1 checks optionOne,
        // 2 checks optionTwo; any other value checks nothing.
        viewModel.getSelectedSim().observe(viewLifecycleOwner) { selectedSim ->
            when (selectedSim) {
                0 -> binding.optionThree.isChecked = true
                1 -> binding.optionOne.isChecked = true
                2 -> binding.optionTwo.isChecked = true
            }
        }
        // Each listener acts only when its button becomes checked, so a button being cleared
        // triggers no view model call.
        binding.optionOne.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.selectSimOne()
        }
        binding.optionThree.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.selectSimNone()
        }
        binding.optionTwo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.selectSimTwo()
        }

        // Read from the context each time the options are built, so the layout follows the current
        // SIM count.
        val simCount = viewModel.getSimCount(requireContext())

        when (simCount) {
            0 -> {
                binding.errorLabel.visibility = View.VISIBLE
                binding.optionsLayout.visibility = View.GONE
            }

            // With one SIM only optionThree stays enabled; with two or more, enabled states are
            // left untouched.
            1 -> {
                binding.optionThree.isEnabled = true
                binding.optionOne.isEnabled = false
                binding.optionTwo.isEnabled = false

                binding.errorLabel.visibility = View.GONE
                binding.optionsLayout.visibility = View.VISIBLE
            }

            else -> {
                binding.errorLabel.visibility = View.GONE
                binding.optionsLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun requestPhoneStatePermission() {
        permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
    }

    private fun showSimSelection() {
        setupSimSelection()
        // Hidden after the options are built, so the panel disappears only once the selection is
        // ready.
        binding.header.permissionContainer.visibility = View.GONE
    }
}
