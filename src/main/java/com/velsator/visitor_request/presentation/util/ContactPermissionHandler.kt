/*
 * Drives the READ_CONTACTS permission flow for a fragment and reports each outcome through the two
 * constructor callbacks. Launchers for the permission dialog and the app settings screen are
 * registered as soon as the handler is built, so it must be constructed before the fragment is
 * created, e.g. as a property initializer or in onCreate. requestContactPermission is the entry
 * point. On a denial, the caller receives a PermissionDenialReason; it can show
 * getPermissionDenialMessage and getPermissionActionText and pass the same reason to
 * handlePermissionAction to take the next step.
 */
package com.velsator.visitor_request.presentation.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Handler for managing contact permission requests
 */
class ContactPermissionHandler(
    private val fragment: Fragment,
    private val onPermissionGranted: () -> Unit,
    private val onPermissionDenied: (PermissionDenialReason) -> Unit
) {
    /**
     * Set once from init and cleared only by cleanup; both launchers are always used through ?. so
     * a null launcher makes a request a silent no-op.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null

    init {
        setupPermissionLaunchers()
    }

    /**
     * Set up activity result launchers
     */
    private fun setupPermissionLaunchers() {
        permissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            handlePermissionResult(isGranted)
        }

        // The settings screen returns no useful result, so the callback ignores it and reads the
        // permission state afresh.
        settingsLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Check permission again after returning from settings
            checkPermissionAfterSettings()
        }
    }

    /**
     * Request contact permission
     */
    fun requestContactPermission() {
        val context = fragment.requireContext()

        // The order matters. An already granted permission goes straight to the success callback
        // with no dialog. When the system says a rationale should be shown, the caller is told
        // RATIONALE_NEEDED instead of the system dialog being launched.
        when {
            hasContactPermission(context) -> {
                onPermissionGranted()
            }
            shouldShowRationale() -> {
                onPermissionDenied(PermissionDenialReason.RATIONALE_NEEDED)
            }
            else -> {
                permissionLauncher?.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    /**
     * Request permission after user sees rationale
     */
    fun requestPermissionAfterRationale() {
        permissionLauncher?.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Open app settings for permission management
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI makes the settings screen open this app's own details page.
            data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        }
        settingsLauncher?.launch(intent)
    }

    /**
     * Check if contact permission is granted
     */
    fun hasContactPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check if should show rationale for permission
     */
    private fun shouldShowRationale(): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            fragment.requireActivity(),
            Manifest.permission.READ_CONTACTS
        )
    }

    /**
     * Handle permission result
     */
    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            onPermissionGranted()
        } else {
            // After a refusal, the rationale flag tells the two cases apart. True means the system
            // will still show the dialog again; false means further requests are refused without a
            // dialog, so the caller is pointed toward settings.
            val reason = if (shouldShowRationale()) {
                PermissionDenialReason.DENIED_TEMPORARILY
            } else {
                PermissionDenialReason.DENIED_PERMANENTLY
            }
            onPermissionDenied(reason)
        }
    }

    /**
     * Check permission after returning from settings
     */
    private fun checkPermissionAfterSettings() {
        val context = fragment.requireContext()
        if (hasContactPermission(context)) {
            onPermissionGranted()
        } else {
            // Returning from settings without granting yields DENIED_IN_SETTINGS. That reason has
            // no action text, and handlePermissionAction does nothing for it, so the flow ends
            // here.
            onPermissionDenied(PermissionDenialReason.DENIED_IN_SETTINGS)
        }
    }

    /**
     * Get permission explanation text
     */
    fun getPermissionExplanation(): String {
        return "To quickly fill in visitor details, this app needs access to your contacts. " +
                "You can still enter visitor information manually if you prefer not to grant this permission."
    }

    /**
     * Get permission denial message based on reason
     */
    fun getPermissionDenialMessage(reason: PermissionDenialReason): String {
        return when (reason) {
            PermissionDenialReason.RATIONALE_NEEDED -> {
                "Contact access helps you quickly fill visitor details. You can still enter information manually."
            }
            PermissionDenialReason.DENIED_TEMPORARILY -> {
                "Contact access was denied. You can still enter visitor information manually, or grant permission later in settings."
            }
            PermissionDenialReason.DENIED_PERMANENTLY -> {
                "Contact access is permanently denied. You can enable it in app settings or continue entering information manually."
            }
            PermissionDenialReason.DENIED_IN_SETTINGS -> {
                "Contact access is still disabled. You can continue entering visitor information manually."
            }
        }
    }

    /**
     * Get action button text based on denial reason
     */
    fun getPermissionActionText(reason: PermissionDenialReason): String? {
        return when (reason) {
            PermissionDenialReason.RATIONALE_NEEDED -> "Grant Permission"
            PermissionDenialReason.DENIED_TEMPORARILY -> "Try Again"
            PermissionDenialReason.DENIED_PERMANENTLY -> "Open Settings"
            PermissionDenialReason.DENIED_IN_SETTINGS -> null
        }
    }

    /**
     * Handle the appropriate action for the denial reason
     */
    fun handlePermissionAction(reason: PermissionDenialReason) {
        when (reason) {
            PermissionDenialReason.RATIONALE_NEEDED -> {
                requestPermissionAfterRationale()
            }
            PermissionDenialReason.DENIED_TEMPORARILY -> {
                // Goes back through requestContactPermission rather than launching directly.
                // DENIED_TEMPORARILY was chosen because the rationale flag was true, so while that
                // flag stays true this reports RATIONALE_NEEDED, and the next action launches the
                // dialog through requestPermissionAfterRationale.
                requestContactPermission()
            }
            PermissionDenialReason.DENIED_PERMANENTLY -> {
                openAppSettings()
            }
            PermissionDenialReason.DENIED_IN_SETTINGS -> {
                // No action for this case
            }
        }
    }

    /**
     * Cleanup launchers
     */
    fun cleanup() {
        // After this, every request or settings call does nothing. Launchers are only registered
        // in init, so a new handler is needed to ask again.
        permissionLauncher = null
        settingsLauncher = null
    }
}
