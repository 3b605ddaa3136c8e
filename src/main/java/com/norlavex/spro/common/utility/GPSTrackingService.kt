/*
 * Runs a location-tracking service that requests fused location fixes, publishes them through a
 * shared LiveData, stores selected fixes as location history and records step-counter readings.
 * Callers go through the companion's start, which checks permissions, clears three stored
 * coordinate slots and launches the service with either a one-shot or a continuous action.
 * onStartCommand then requests updates, and for the continuous action it first promotes the
 * service to the foreground. Each fix fills one of the rotating slots, and once slots two and
 * three hold values the three are averaged before being posted. In one-shot mode the first
 * callback removes updates and stops the service through the companion's stop, which clears the
 * static instance that guards against double starts.
 */
package com.norlavex.spro.common.utility

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.norlavex.spro.R
import com.norlavex.spro.common.api.DailyStepCount
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.extension.roundTo
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.dataStore.LocationHistory
import com.norlavex.spro.model.GPSTrackerModel
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateServer
import kotlinx.coroutines.launch

/**
 * Being a LifecycleService gives saveLocation a lifecycleScope whose coroutines end with the
 * service; the same object is also registered as the step sensor listener.
 */
class GPSTrackingService : LifecycleService(), SensorEventListener {

    companion object {
        /**
         * Shared across the process and written with postValue by both the location callback and
         * getLastLocation, so observers receive values on the main thread whichever thread posts.
         */
        @get:JvmName("currentLocation")
        val currentLocation = MutableLiveData<Location>()

        /** Callers read the location both as currentLocation and through getCurrentLocation(). */
        @JvmStatic
        fun getCurrentLocation(): MutableLiveData<Location> = currentLocation
        /**
         * Set in onCreate and cleared in stop and onDestroy; start refuses to launch while it is
         * non-null, so a second start call, even one asking for another mode, is ignored until the
         * running service ends.
         */
        private var instance: GPSTrackingService? = null
        /**
         * Process-wide flag, so the location-settings dialog appears at most once per process,
         * however many times start is called.
         */
        private var locationCheckPerformed = false

        // Step counter sensor properties
        private var sensorManager: SensorManager? = null
        /**
         * Kept in the companion, so the manager and sensor outlive a single service object and are
         * overwritten by each onCreate.
         */
        private var stepSensor: Sensor? = null

        /**
         * isBackground selects the continuous, foreground mode; otherwise a single fix is taken.
         * The call returns after only logging when a service is already running, when there is no
         * activity or when permissions are missing.
         */
        fun start(activity: FragmentActivity?, isBackground: Boolean) {
            // Don't start if already running
            if (instance != null) {
                loge("instance not null", "GPS_TRACKING")
                return
            }

            // Validate activity
            if (activity == null) {
                loge("activity is null", "GPS_TRACKING")
                return
            }

            // Check permissions
            if (!hasLocationPermissions(activity)) {
                loge("Missing location permissions", "GPS_TRACKING")
                return
            }

            startServiceWithPermissions(activity, isBackground)
        }

        private fun startServiceWithPermissions(activity: FragmentActivity, isBackground: Boolean) {
            // Zeroing all six slots makes the averaging in the callback wait for fresh fixes
            // instead of mixing in values left from an earlier run.
            SpManager.saveSPDouble("lat_1", 0.0)
            SpManager.saveSPDouble("long_1", 0.0)
            SpManager.saveSPDouble("lat_2", 0.0)
            SpManager.saveSPDouble("long_2", 0.0)
            SpManager.saveSPDouble("lat_3", 0.0)
            SpManager.saveSPDouble("long_3", 0.0)

            // Show location settings dialog only once, and only if needed
            if (!locationCheckPerformed && !Utils.isLocationEnabled(activity)) {
                locationCheckPerformed = true
                // The service is still started right after the dialog is shown; nothing waits for
                // the user to turn location on.
                DialogManager.build(activity).showSettingsDialog()
            }

            try {
                val intent = Intent(activity, GPSTrackingService::class.java)
                intent.action = if (isBackground) {
                    "GPS_SERVICE_RESUME"
                } else {
                    "GPS_SERVICE_START_NORMAL"
                }

                // startForegroundService obliges the service to call startForeground promptly,
                // which onStartCommand does for the GPS_SERVICE_RESUME action that always comes
                // with this branch.
                if (isBackground) {
                    // Use startForegroundService when in background
                    ContextCompat.startForegroundService(activity, intent)
                } else {
                    // Use regular startService when in foreground
                    activity.startService(intent)
                }
            } catch (e: Exception) {
                // A failed start is only logged, and instance stays null, so a later start call
                // can try again.
                loge("Failed to start service: ${e.message}", "GPS_TRACKING")
            }
        }

        fun stop() {
            loge("stop", "GPS_TRACKING")
            // Nulling instance here, before onDestroy runs, lets start launch a new service
            // straight away.
            instance?.stopSelf()
            instance = null
        }

        private fun hasLocationPermissions(context: Context): Boolean {
            val locationPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            val coarseLocationPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            val foregroundServicePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.FOREGROUND_SERVICE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            } else true

            // Either fine or coarse location is enough, and on Android 14 and later the
            // foreground-service location permission is needed as well. Example: coarse only on
            // Android 13 gives true, while coarse only on Android 14 without
            // FOREGROUND_SERVICE_LOCATION gives false.
            return (locationPermission || coarseLocationPermission) && foregroundServicePermission
        }
    }

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Holds the coordinates of the last fix actually written to history; the callback compares its
     * latitude to decide whether a fix goes to saveLocation.
     */
    private lateinit var lastLocation: Location
    private lateinit var user: User
    private lateinit var commonDao: CommonDao
    private lateinit var mapPointerSetting: MapPointerSetting
    private lateinit var gpsTrackerModel: GPSTrackerModel
    /**
     * True only after a GPS_SERVICE_RESUME start; while it is false, the first location callback
     * stops the service.
     */
    private var isLong = false
    /**
     * Selects which of the three stored slots the next fix overwrites, cycling 1, 2, 3, 1.
     */
    var counter = 1

    /**
     * Step-counter value at the last save, held in memory only, so each new service object starts
     * again from zero.
     */
    private var lastSavedStepCount = 0

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)

            try {
                // The slots live in SpManager rather than in fields, so they are read back below
                // and are also cleared by start. A null lastLocation writes 0.0 into its slot.
                when (counter) {
                    1 -> {
                        SpManager.saveSPDouble("lat_1", locationResult.lastLocation?.latitude ?: 0.0)
                        SpManager.saveSPDouble("long_1", locationResult.lastLocation?.longitude ?: 0.0)
                        counter++
                    }
                    2 -> {
                        SpManager.saveSPDouble("lat_2", locationResult.lastLocation?.latitude ?: 0.0)
                        SpManager.saveSPDouble("long_2", locationResult.lastLocation?.longitude ?: 0.0)
                        counter++
                    }
                    else -> {
                        SpManager.saveSPDouble("lat_3", locationResult.lastLocation?.latitude ?: 0.0)
                        SpManager.saveSPDouble("long_3", locationResult.lastLocation?.longitude ?: 0.0)
                        counter = 1  // Reset the counter
                    }
                }

                val lat1 = SpManager.getDoubleValue("lat_1", 0.0)
                val long1 = SpManager.getDoubleValue("long_1", 0.0)
                val lat2 = SpManager.getDoubleValue("lat_2", 0.0)
                val long2 = SpManager.getDoubleValue("long_2", 0.0)
                val lat3 = SpManager.getDoubleValue("lat_3", 0.0)
                val long3 = SpManager.getDoubleValue("long_3", 0.0)

                // Wait until all three data points are collected
                if (lat2 != 0.0 && long2 != 0.0 && lat3 != 0.0 && long3 != 0.0) {
                    // Calculate average location with proper rounding
                    val avgLocation = Location(LocationManager.GPS_PROVIDER).apply {
                        latitude = ((lat1 + lat2 + lat3) / 3.0).roundTo(6)
                        longitude = ((long1 + long2 + long3) / 3.0).roundTo(6)
                    }
                    currentLocation.postValue(avgLocation)

                    // Save location if its latitude differs from the last saved one
                    if (lastLocation.latitude != avgLocation.latitude) {
                        saveLocation(avgLocation)
                    }

                    // Stop location updates if not in continuous mode
                    if (!isLong) stop()
                } else {
                    // Use the latest location directly if we don't have all three
                    currentLocation.postValue(locationResult.lastLocation)

                    // Save location if its latitude differs from the last saved one
                    if (lastLocation.latitude != locationResult.lastLocation?.latitude) {
                        // lastLocation changes only after an asynchronous save succeeds, so
                        // several fixes can reach saveLocation before it moves; the interval check
                        // there limits how many are stored.
                        locationResult.lastLocation?.let { saveLocation(it) }
                    }

                    // Stop location updates if not in continuous mode
                    if (!isLong) stop()
                }
            } catch (e: Exception) {
                // Catching here keeps an exception from a slot read or a save inside the callback;
                // if it is thrown before stop, updates keep arriving.
                loge("Error in locationCallback: ${e.message}", "GPS_TRACKING")
            }
        }
    }

    /**
     * Initializes the step counter sensor and registers the listener.
     */
    private fun initStepCounterSensor() {
        try {
            // Any failure here is logged, and the service then runs without step counting.
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // TYPE_STEP_COUNTER reports the cumulative steps since the last device reboot, not a
            // per-session count.
            stepSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            if (stepSensor != null) {
                // Register the listener with a delay rate.
                sensorManager?.registerListener(
                    this,
                    stepSensor,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            } else {
                loge("Step counter sensor is not available on this device", "GPS_TRACKING")
            }
        } catch (e: Exception) {
            loge("Error initializing step counter: ${e.message}", "GPS_TRACKING")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Ensure location updates are removed
            if (::fusedLocationProviderClient.isInitialized) {
                // Removing the callback stops fixes from arriving after destruction; the
                // isInitialized check covers an onCreate that threw before the client was
                // assigned.
                fusedLocationProviderClient.removeLocationUpdates(locationCallback)
            }
        } catch (e: Exception) {
            loge("Error in onDestroy: ${e.message}", "GPS_TRACKING")
        }
        try {
            sensorManager?.unregisterListener(this)
        } catch (e: Exception) {
            loge("Error unregistering step counter: ${e.message}", "GPS_TRACKING")
        }
        // Cleared here too, which covers destruction by the system or by stopSelf without the
        // companion's stop.
        instance = null
    }

    override fun onCreate() {
        super.onCreate()
        try {
            // Assigned first, so start treats the service as running even if a later setup step
            // throws.
            instance = this
            user = User(this)
            commonDao = CommonDao(this)
            // Starts the comparison point at default coordinates, so the first real fix differs
            // from it in latitude.
            lastLocation = Location("")
            mapPointerSetting = MapPointerSetting(this)
            gpsTrackerModel = GPSTrackerModel(this)
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

            // Initialize the step counter sensor.
            initStepCounterSensor()
        } catch (e: Exception) {
            loge("Error in onCreate: ${e.message}", "GPS_TRACKING")
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        try {
            // Start foreground service if needed
            if (intent?.action == "GPS_SERVICE_RESUME") {
                // startForeground runs before the permission check, so the obligation created by
                // startForegroundService is met even when the service then stops itself.
                startForegroundService()
                isLong = true
            }

            // Check permissions before proceeding
            if (!hasLocationPermissions(this)) {
                loge("Missing location permissions in onStartCommand", "GPS_TRACKING")
                stopSelf()
                return START_NOT_STICKY
            }

            // A restart by the system after START_STICKY delivers a null intent, which carries no
            // mode, so the service stops itself and a later start call can launch it again.
            if (intent == null) {
                stopSelf()
                return START_NOT_STICKY
            }
            if (intent?.action != null) {
                when (intent.action) {
                    "GPS_SERVICE_START_NORMAL" -> {
                        isLong = false
                        updateLocation()
                        // The cached last fix is posted at once while the first fresh update is
                        // awaited; it is never saved to history.
                        getLastLocation()
                    }
                    "GPS_SERVICE_RESUME" -> {
                        getLastLocation()
                        updateLocation()
                    }
                }
            }
        } catch (e: Exception) {
            loge("Error in onStartCommand: ${e.message}", "GPS_TRACKING")
            stopSelf()
            return START_NOT_STICKY
        }

        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }

    /**
     * Retrieves the last known location and posts it to currentLocation.
     */
    private fun getLastLocation() {
        if (!hasLocationPermissions(this)) {
            loge("Missing location permissions for getLastLocation", "GPS_TRACKING")
            return
        }

        try {
            // The task completes asynchronously; a null result, which occurs when no fix is
            // cached, posts nothing.
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        Utils.log("LAST LOCATION: ${location.latitude}")
                        loge("LAST LOCATION: ${location.latitude}", "GPS_TRACKING")
                        // Update LiveData directly here.
                        currentLocation.postValue(location)
                    }
                }
                .addOnFailureListener { exception ->
                    loge("Failed to get last location: ${exception.message}", "GPS_TRACKING")
                }
        } catch (e: SecurityException) {
            loge("SecurityException getting last location: ${e.message}", "GPS_TRACKING")
        }
    }

    private fun createNotificationChannel() {
        // Channels exist only from Android 8. The id must match the one used by the notification
        // builder, and creating it again with the same id does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "com.norlavex.spro.gps",
                "SPRO GPS",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "GPS tracking notifications"
                setShowBadge(false)
            }
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun startForegroundService() {
        try {
            createNotificationChannel()

            val notification = NotificationCompat.Builder(this, "com.norlavex.spro.gps")
                .setAutoCancel(false)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_spro)
                .setContentTitle("SPRO is running")
                .setContentIntent(getPendingIntent())
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build()

            // Notification id 1 identifies the ongoing notification. The location service type is
            // declared on Android 10 and later; on earlier versions 0 is passed.
            ServiceCompat.startForeground(
                this,
                1,
                notification,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                } else {
                    0
                }
            )
        } catch (e: SecurityException) {
            loge("Failed to start foreground service - SecurityException: ${e.message}", "GPS_TRACKING")
            // Don't crash the service - just stop it gracefully
            stopSelf()
        } catch (e: Exception) {
            loge("Failed to start foreground service - Exception: ${e.message}", "GPS_TRACKING")
            stopSelf()
        }
    }

    private fun getPendingIntent(): PendingIntent {
        val notificationIntent = Intent().setClassName(this, "com.norlavex.spro.mainManu.MainMenuActivity")
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; request code 0
        // with FLAG_UPDATE_CURRENT reuses a single intent.
        return PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun updateLocation() {
        if (!hasLocationPermissions(this)) {
            loge("Missing location permissions for location updates", "GPS_TRACKING")
            return
        }

        try {
            // Asks for a high-accuracy fix about every 10 seconds and accepts fixes as often as
            // every 5 seconds. Callbacks run on the main looper, so the callback body and the
            // launch in saveLocation run there too.
            val locationRequest = LocationRequest.Builder(10000)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .setMinUpdateIntervalMillis(5000)
                .build()

            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        } catch (e: SecurityException) {
            loge("SecurityException requesting location updates: ${e.message}", "GPS_TRACKING")
            // A SecurityException stops the service, while other failures are only logged and the
            // service stays alive without updates.
            stopSelf()
        } catch (e: Exception) {
            loge("Exception requesting location updates: ${e.message}", "GPS_TRACKING")
        }
    }

    /**
     * Same rule as the companion's check, applied against the service's own context before each
     * request.
     */
    private fun hasLocationPermissions(context: Context): Boolean {
        val locationPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val coarseLocationPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val foregroundServicePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.FOREGROUND_SERVICE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else true

        return (locationPermission || coarseLocationPermission) && foregroundServicePermission
    }

    private fun stop() {
        try {
            if (::fusedLocationProviderClient.isInitialized) {
                fusedLocationProviderClient.removeLocationUpdates(locationCallback)
            }
            // Updates are removed before delegating, so no callback arrives between stopSelf and
            // destruction; the companion also clears instance.
            GPSTrackingService.stop()
        } catch (e: Exception) {
            loge("Error in stop(): ${e.message}", "GPS_TRACKING")
        }
    }

    private fun saveLocation(location: Location) {
        // A zero latitude marks an empty slot or a missing fix, so it is never stored.
        if (location.latitude == 0.0) return

        try {
            val currentTimestamp = SSCalendar.getCurrentTimeStamp()
            // Time since the last successful sync, compared against user.locationInterval. With an
            // interval of 60, a difference of 60 is not enough, while 61 triggers a save.
            val diff = SSCalendar.secTimeDifference(currentTimestamp, mapPointerSetting.syncDatetime)

            if (user.locationOn && diff > user.locationInterval) {
                val latitude = location.latitude
                val longitude = location.longitude
                // latitude and longitude are captured in locals before launch, and the coroutine
                // ends when the service's lifecycle does.
                lifecycleScope.launch {
                    try {
                        val locationHistory = LocationHistory().apply {
                            empId = user.empId
                            countryId = user.countryId
                            // A failed or empty geocode stores an empty address instead of
                            // skipping the record.
                            address = getGeoAddress(this@GPSTrackingService, latitude, longitude) ?: ""
                            lat = latitude
                            lon = longitude
                            time = SSCalendar.getCurrentTimeStamp()
                        }
                        CommonDao(applicationContext).saveLocation(locationHistory)
                        // These updates run only after the DAO save returns, so a failed save
                        // leaves the comparison point and sync time unchanged, and a later fix
                        // tries again.
                        lastLocation.latitude = location.latitude
                        lastLocation.longitude = location.longitude
                        mapPointerSetting.syncDatetime = SSCalendar.getCurrentTimeStamp()
                    } catch (e: Exception) {
                        loge("Error saving location: ${e.message}", "GPS_TRACKING")
                    }
                }
            }
        } catch (e: Exception) {
            loge("Error in saveLocation: ${e.message}", "GPS_TRACKING")
        }
    }

    // SensorEventListener implementation

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor?.type != Sensor.TYPE_STEP_COUNTER) return

        try {
            // values[0] is the cumulative step count since reboot, truncated to Int.
            val stepCount = event.values[0].toInt()
            val todayDate = toDateServer(System.currentTimeMillis())
            val stepThreshold = 100

            // Saves only after at least 100 new steps. Example: with 1200 last saved, a reading of
            // 1299 is skipped, while 1300 is saved and becomes the new baseline.
            if (stepCount - lastSavedStepCount >= stepThreshold) {
                val stepData = DailyStepCount(
                    empId = user.empId,
                    date = todayDate,
                    stepCount = stepCount
                )

                // Each record carries today's date from toDateServer and the full cumulative
                // count, not the difference since the last save.
                CommonDao(applicationContext).saveDailyStepCount(stepData)
                lastSavedStepCount = stepCount
            }
        } catch (e: Exception) {
            loge("Error in onSensorChanged: ${e.message}", "GPS_TRACKING")
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Not needed for hardware step counter.
    }
}
