/*
 * Contract for persisting a location fix together with its address text.
 */
package com.velsator.core.shared.db

import android.location.Location

interface LocationRepository {
    fun saveLocation(location: Location, geoAddress:String)
}
