package com.velsator.search

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's position for code that asks Google Play services' fused provider (play-services-location, the
 * real library): a test device has no Play services, so this shadow of LocationServices hands out a client that
 * answers with the platform LocationManager's last fix, which [DevicePosition.at] sets as Robolectric's GPS fix.
 * Use with `@Config(shadows = [DevicePosition::class])`.
 */
@Implements(LocationServices::class)
class DevicePosition {
    companion object {
        /** Puts the device at the point, as its GPS reports it. */
        fun at(context: Context, latitude: Double, longitude: Double) {
            val manager = context.getSystemService(LocationManager::class.java)
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
            })
        }

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = fused(context)

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = fused(activity)

        /** The current and the last location are the GPS fix; other requests succeed with nothing. */
        private fun fused(context: Context) = Proxy.newProxyInstance(DevicePosition::class.java.classLoader,
            arrayOf(FusedLocationProviderClient::class.java)) { client, method, args ->
            when (method.name) {
                "getCurrentLocation", "getLastLocation" -> Tasks.forResult(context.getSystemService(LocationManager::class.java)
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER))
                "getApiKey" -> null
                "hashCode" -> System.identityHashCode(client)
                "equals" -> client === args?.get(0)
                "toString" -> "FusedLocationProviderClient(GPS fix)"
                else -> Tasks.forResult<Void>(null)
            }
        } as FusedLocationProviderClient
    }
}
