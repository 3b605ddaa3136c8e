/*
 * Runs a started service that pulls high-accuracy fixes every two seconds from the fused location
 * provider and fans each one out to a shared state flow and to listeners kept in the companion
 * object. Registering a listener starts the service, onStartCommand requests updates, and the
 * callback delivers results until stop or onDestroy ends them. Listeners, the foreground flag and
 * the notification live in the companion, so they are shared process-wide and outlive any single
 * service instance.
 */
package com.velsator.core.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.velsator.core.R
import com.velsator.core.utils.TAG
import com.velsator.core.utils.log
import kotlinx.coroutines.flow.MutableStateFlow

class LocationTrackingService : Service() {

    interface LocationListener {
        fun onLocationChanged(location: Location)
    }

    interface FailedListener {
        fun onFailed(error: String)
    }

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    companion object {

        /**
         * Latest fix for observers; starts as a new Location with latitude and longitude 0.0 until
         * the first callback overwrites it.
         */
        val currentLocation: MutableStateFlow<Location> = MutableStateFlow(Location(""))

        private var locationListener: LocationListener? = null
        /**
         * Called with each fix; when no continuous listener is set, the first fix also stops the
         * service.
         */
        private var oneTimeLocationListener: LocationListener? = null
        private var failedListener: FailedListener? = null

        private var notification: Notification? = null
        private var isForeground = false
        private var instance: LocationTrackingService? = null

        /**
         * Replaces any previous listener, then starts the service; returns the companion so calls
         * can be chained.
         */
        fun setLocationListener(context: Context, listener: LocationListener): Companion {
            this.locationListener = listener
            start(context)
            return this
        }

        fun setOneTimeLocationListener(context: Context, listener: LocationListener): Companion {
            this.oneTimeLocationListener = listener
            start(context)
            return this
        }

        /**
         * Only stores the listener; stop does not clear it, so it stays registered across
         * restarts.
         */
        fun setOnFailedListener(listener: FailedListener): Companion {
            this.failedListener = listener
            return this
        }

        /**
         * If startService throws, falls back to a foreground start, sets isForeground and builds
         * the notification that onStartCommand passes to startForeground.
         */
        fun start(context: Context) {
            if (instance == null)
                try {
                    context.startService(Intent(context.applicationContext, LocationTrackingService::class.java))
                    log("LocationTrackingService startService()", TAG)
                } catch (e: Exception) {
                    ContextCompat.startForegroundService(
                        context,
                        Intent(context.applicationContext, LocationTrackingService::class.java)
                    )
                    log("LocationTrackingService startForegroundService()", TAG)
                    isForeground = true
                    createLocationServiceNotification(context)
                }
        }

        /**
         * Clears listeners and the foreground flag so a later start begins fresh; location updates
         * themselves are removed in onDestroy after stopSelf.
         */
        fun stop() {
            instance?.stopSelf()
            isForeground = false
            oneTimeLocationListener = null
            locationListener = null
            instance = null
            log("LocationTrackingService Stopped", TAG)
        }

        private fun createLocationServiceNotification(
            context: Context
        ) {
            // Channels exist only from Android O; the builder below uses the same channel id so
            // the notification lands on that channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "location_notification_channel", "Location Tracking",
                    NotificationManager.IMPORTANCE_LOW
                )
                channel.description = "Used for location tracking notifications"
                val notificationManager = context.getSystemService(
                    NotificationManager::class.java
                )
                notificationManager.createNotificationChannel(channel)
            }
            notification = NotificationCompat.Builder(context, "location_notification_channel")
                .setContentTitle("Location Tracking")
                .setContentText("Tracking your location...")
                .setSmallIcon(R.drawable.ic_spro_square)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build()
        }

        /**
         * Returns great-circle distance in kilometres; for example 2500 metres from
         * computeDistanceBetween gives 2.5.
         */
        fun calculateDistance(
            pickupLat: Double, pickupLon: Double,
            currentLat: Double, currentLon: Double
        ): Double {
            log("pickup $pickupLat $pickupLon", TAG)

            val distanceMeters = SphericalUtil.computeDistanceBetween(
                LatLng(pickupLat, pickupLon),
                LatLng(currentLat, currentLon)
            )

            val distanceKm = distanceMeters / 1000
            log(distanceKm, TAG)
            return distanceKm
        }
    }

    /**
     * Removes updates before clearing instance so the callback stops delivering fixes once the
     * service is gone.
     */
    override fun onDestroy() {
        fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
        instance = null
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        instance = this
        // Only a service started through the foreground fallback promotes itself, and only once
        // the notification has been built.
        if (isForeground && notification != null)
            startForeground(0x45, notification!!)
        setUpLocationListener()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun setUpLocationListener() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // High accuracy at a two-second interval, with the fastest rate and the batching delay
        // also held at two seconds; the first fix is not held back waiting for accuracy.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000L)
            .setWaitForAccurateLocation(false).setMinUpdateIntervalMillis(2000L)
            .setMaxUpdateDelayMillis(2000L).build()
        // The request is skipped and failedListener told only when none of the three location
        // permissions is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            log("LocationTrackingService Failed to Start (PERMISSION_DENIED)", TAG)
            failedListener?.onFailed("Location Permission Needed")
            return
        }
        log("LocationTrackingService Started", TAG)
        // Callbacks run on the main looper, so listeners and the state flow are updated on the
        // main thread.
        fusedLocationProviderClient?.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        )
    }

    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // Only the newest fix of a batch is used; a null result is reported as a failure and
            // nothing else changes.
            val location = locationResult.lastLocation
            if (location == null) {
                log("Locations not available (null)", "LocationTrackingService")
                failedListener?.onFailed("Locations Not Available.")
                return
            }
            // Order matters: the flow is updated first, then the continuous listener, then the
            // one-time listener, which may stop the service.
            currentLocation.value = location
            locationListener?.onLocationChanged(location)
            oneTimeLocationListener?.let {
                it.onLocationChanged(location)

                if (locationListener == null)
                    stop()

            }
            log(location.latitude, "LocationTrackingService")
            log(location.longitude, "LocationTrackingService")
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
