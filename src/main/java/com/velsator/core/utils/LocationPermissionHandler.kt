/*
 * Runs the runtime location-permission flow for either an activity or a fragment. At construction
 * it registers two result launchers, one for the fine and coarse permission request and one for
 * the app-details settings screen. Both launchers report, as a PermissionState, to the single
 * callback stored by the latest requestLocationPermission call. That call either reports GRANTED
 * at once or shows a disclosure dialog whose OK button launches the request. When the result is
 * DENIED_AND_CANNOT_REQUEST_AGAIN, callers can use showCanNotRequestAgainMessage to send the user
 * to settings, and the permission is checked again when they return.
 */
package com.velsator.core.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class LocationPermissionHandler {

    enum class PermissionState {
        NOT_ALLOWED,                // No permission granted
        GRANTED,                    // Permission is granted (requires both fine and coarse)
        DENIED,                     // Permission denied, but can ask again
        ALREADY_GRANTED,            // Permission already granted
        DENIED_AND_CANNOT_REQUEST_AGAIN  // Permission permanently denied ("Don't ask again" checked)
    }

    /**
     * Both launchers are set once in setupLaunchers, and every launch goes through ?., so a
     * launcher that is null does nothing.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var openAppSettingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Each requestLocationPermission call replaces this callback. The permission launcher, the
     * settings launcher and the dialog's Cancel button all report to the latest callback, so
     * nothing is delivered before the first request.
     */
    private var permissionCallback: ((PermissionState) -> Unit)? = null
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Holds the activity itself, or the fragment's context taken at construction; requireContext
     * throws if the fragment is not attached yet.
     */
    private var context: Context? = null

    constructor(activity: AppCompatActivity) {
        this.context = activity
        setupLaunchers(activity = activity)
    }

    constructor(fragment: Fragment) {
        this.context = fragment.requireContext()
        setupLaunchers(fragment = fragment)
    }

    /**
     * The fragment branch runs only when activity is null, because the activity let block returns
     * Unit and never triggers the elvis.
     */
    private fun setupLaunchers(activity: AppCompatActivity? = null, fragment: Fragment? = null) {
        val requestLauncher = ActivityResultContracts.RequestMultiplePermissions()
        val settingsLauncher = ActivityResultContracts.StartActivityForResult()

        activity?.let {
            requestPermissionLauncher = it.registerForActivityResult(requestLauncher) { permissionsMap ->
                handlePermissionResult(permissionsMap)
            }
            openAppSettingsLauncher = it.registerForActivityResult(settingsLauncher) {
                handleSettingsResult()
            }
        } ?: fragment?.let {
            requestPermissionLauncher = it.registerForActivityResult(requestLauncher) { permissionsMap ->
                handlePermissionResult(permissionsMap)
            }
            openAppSettingsLauncher = it.registerForActivityResult(settingsLauncher) {
                handleSettingsResult()
            }
        }
    }

    /**
     * For example, {fine=true, coarse=true} gives GRANTED, and {fine=false, coarse=true} gives
     * ALREADY_GRANTED. A map with no true value, including an empty one, goes to the rationale
     * check.
     */
    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        val grantedPermissions = permissions.filter { it.value }
        val deniedPermissions = permissions.filter { !it.value }

        when {
            grantedPermissions.isNotEmpty() && deniedPermissions.isEmpty() -> {
                permissionCallback?.invoke(PermissionState.GRANTED)
            }
            grantedPermissions.isNotEmpty() -> {
                permissionCallback?.invoke(PermissionState.ALREADY_GRANTED)
            }
            else -> {
                // When nothing was granted, a rationale flag that is still true means the system
                // will ask again, so the result is DENIED. A false flag right after a denial means
                // the user chose not to be asked again.
                context?.let { ctx ->
                    if (ctx is AppCompatActivity && (ActivityCompat.shouldShowRequestPermissionRationale(ctx, Manifest.permission.ACCESS_FINE_LOCATION) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(ctx, Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        permissionCallback?.invoke(PermissionState.DENIED)
                    } else {
                        permissionCallback?.invoke(PermissionState.DENIED_AND_CANNOT_REQUEST_AGAIN)
                    }
                }
            }
        }
    }

    /**
     * This runs on return from settings whatever the result code is. Only the live permission
     * check counts, so any outcome other than a full grant is reported as
     * DENIED_AND_CANNOT_REQUEST_AGAIN.
     */
    private fun handleSettingsResult() {
        val state = if (isLocationPermissionGranted()) PermissionState.GRANTED else PermissionState.DENIED_AND_CANNOT_REQUEST_AGAIN
        permissionCallback?.invoke(state)
    }

    /**
     * The callback is stored before any branch, so a result from the dialog or the launcher that
     * arrives later reaches this caller. If context is null, nothing is reported at all.
     */
    fun requestLocationPermission(callback: (PermissionState) -> Unit) {
        permissionCallback = callback

        context?.let { ctx ->
            when {
                isLocationPermissionGranted() -> {
                    // Permission already granted
                    permissionCallback?.invoke(PermissionState.GRANTED)
                }
                // A true rationale flag means the user denied the request earlier but may still be
                // asked, so the disclosure is shown without reporting NOT_ALLOWED first.
                shouldShowRationale(ctx) -> {
                    // Show disclosure message
                    showDisclosureMessage()
                }
                else -> {
                    // Show disclosure before requesting
                    permissionCallback?.invoke(PermissionState.NOT_ALLOWED)
                    // On this path the callback fires twice: NOT_ALLOWED right away, then the
                    // outcome of the dialog or the request.
                    showDisclosureMessage()
                }
            }
        }
    }

    /**
     * Either permission's rationale flag is enough. The result is false for any context that is
     * not an AppCompatActivity.
     */
    private fun shouldShowRationale(context: Context): Boolean {
        return if (context is AppCompatActivity) {
            ActivityCompat.shouldShowRequestPermissionRationale(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            false // Rationale is only checked for an AppCompatActivity context
        }
    }

    /**
     * The dialog cannot be cancelled, so only a button closes it. OK launches the request for both
     * permissions, and its result goes to handlePermissionResult. Cancel reports DENIED straight
     * to the callback.
     */
    fun showDisclosureMessage() {
        context?.let { ctx ->
            MaterialAlertDialogBuilder(ctx)
                .setTitle("Location Permission Required")
                .setMessage(
                    "This app requires foreground and background location permissions to function properly. " +
                            "Please grant the permissions to:\n\n" +
                            "• Take your location when you take attendance to ensure accuracy and prevent tampering.\n" +
                            "• Show you nearby outlets and other users on a map for your convenience."
                )
                .setCancelable(false)
                .setPositiveButton("OK") { _, _ ->
                    requestPermissionLauncher?.launch(permissions)
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                    permissionCallback?.invoke(PermissionState.DENIED)
                }
                .show()
        }
    }

    /**
     * OK opens the settings screen, and handleSettingsResult runs on return. Cancel only dismisses
     * the dialog and reports nothing to the callback.
     */
    fun showCanNotRequestAgainMessage() {
        context?.let { ctx ->
            MaterialAlertDialogBuilder(ctx)
                .setTitle("Permission Denied Too Many Times")
                .setMessage(
                    "Please follow this instruction: Click on OK > Permissions > Location > Allow"
                )
                .setCancelable(false)
                .setPositiveButton("OK") { _, _ ->
                    openAppSettings()
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun openAppSettings() {
        context?.let { ctx ->
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // This builds a package-scheme URI from this app's package name, so settings opens
                // this app's own details page.
                data = Uri.fromParts("package", ctx.packageName, null)
            }.also { intent ->
                openAppSettingsLauncher?.launch(intent)
            }
        }
    }

    /**
     * Fine and coarse must both be granted, so a grant of coarse location alone returns false.
     */
    fun isLocationPermissionGranted(): Boolean {
        context?.let { ctx ->
            return ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
        // This line is reached only when context is null.
        return false
    }

    /**
     * This uses the context passed in, not the stored one. On API 28 and above it reads the single
     * location switch. On older versions, location counts as on when either the GPS provider or
     * the network provider is enabled.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }
}
