/*
 * Streams fused location fixes to a caller-supplied lambda. Construction throws SecurityException
 * unless fine or coarse location permission is granted. It then builds the callback and at once
 * registers high-accuracy requests every 5000 ms, delivered on the main looper. Updates continue
 * until stopLocationUpdates removes that same callback instance, and this object offers no way to
 * start them again.
 */
package com.velsator.core.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationHelper(
    private val context: Context,
    private val callback: (Location) -> Unit
) {
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Assigned by setupLocationCallback. Both startLocationUpdates and stopLocationUpdates read
     * it, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var locationCallback: LocationCallback

    // Location settings
    private val locationRequest = LocationRequest.Builder(5000).apply {
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }.build()

    init {
        // Check for location permissions
        if (ActivityCompat.checkSelfPermission(
                context, ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                context, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            throw SecurityException("Location permissions are not granted")
        }
        // The order matters: the callback must exist before the request that registers it.
        setupLocationCallback()
        startLocationUpdates()
    }

    private fun setupLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // One result can batch several fixes, and each is passed on in order.
                for (location in locationResult.locations) {
                    callback(location)
                }
            }
        }
    }

    private fun startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(
                context, ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                context, ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
