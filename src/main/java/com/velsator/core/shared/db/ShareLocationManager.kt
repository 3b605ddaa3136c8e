/*
 * Injectable wrapper that forwards each location and address unchanged to the injected
 * LocationRepository, with no processing.
 */
package com.velsator.core.shared.db

import android.location.Location
import javax.inject.Inject

class ShareLocationManager @Inject constructor(
    private val locationRepository: LocationRepository,
) {
    fun saveLocation(location: Location, geoAddress:String) {
        locationRepository.saveLocation(location, geoAddress)
    }
}
