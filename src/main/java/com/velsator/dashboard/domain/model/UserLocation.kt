/*
 * Models a status response with a code, a message and a nested user location holding an id,
 * latitude, longitude and a date string. Every field has a default, so each class can be built
 * with no arguments.
 */
package com.velsator.dashboard.domain.model

import com.google.gson.annotations.SerializedName

data class UserLocation(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("user_location")
    val userLocation: UserLocation = UserLocation()
) {
    data class UserLocation(
        @SerializedName("aemp_id")
        val aempId: Int = 0,
        @SerializedName("geo_lat")
        val geoLat: Double = 0.0,
        @SerializedName("geo_lon")
        val geoLon: Double = 0.0,
        @SerializedName("hloc_date")
        val hlocDate: String = ""
    )
}
