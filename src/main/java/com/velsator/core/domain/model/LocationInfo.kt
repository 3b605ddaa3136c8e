/*
 * An immutable coordinate pair with address fields that default to empty strings when omitted.
 *
 * Reverse-geocodes a LatLng or platform Location into a LocationInfo, running the blocking
 * Geocoder lookup on the IO dispatcher and mapping the first Address returned.
 */
package com.velsator.core.domain.model

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.velsator.core.utils.toLatLng
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val countryName: String = "",
    val countryCode: String = "",
    val state: String = "",
    val city: String = "",
    val postalCode: String = "",
    val addressLine: String = ""
)

suspend fun LatLng?.getLocationInfo(context: Context?): LocationInfo? {
    // Returns null without any lookup when the receiver or the context is missing.
    if (this == null || context == null) return null
    return withContext(Dispatchers.IO) {
        val geocoder = Geocoder(context, Locale.US)

        try {
            // Asks for at most one result; a null or empty list makes the call return null.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            val firstAddress = addresses?.firstOrNull() ?: return@withContext null

            firstAddress.toLocationInfo()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}

suspend fun Location?.getLocationInfo(context: Context?): LocationInfo? {
    // Converts first, then shares the LatLng version's lookup and failure handling.
    return toLatLng().getLocationInfo(context)
}

fun Address.toLocationInfo(): LocationInfo {
    return LocationInfo(
        latitude = this.latitude,
        longitude = this.longitude,
        countryName = this.countryName ?: "",
        countryCode = this.countryCode ?: "",
        state = this.adminArea ?: "",
        city = this.locality ?: "",
        postalCode = this.postalCode ?: "",
        addressLine = if (this.maxAddressLineIndex < 0) "" else this.getAddressLine(0) ?: ""
    )
}
