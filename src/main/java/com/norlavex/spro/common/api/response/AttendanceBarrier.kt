/*
 * Parses a JSON array of latitude and longitude points, then converts each point into the core
 * model's AttendanceBarrier type in the same order.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName

class AttendanceBarrier : ArrayList<AttendanceBarrier.AttendanceBarrierItem>(){
    data class AttendanceBarrierItem(

        @SerializedName("geo_lat")
        val geoLat: Double,

        @SerializedName("geo_lon")
        val geoLon: Double,

        )

    /**
     * Builds a new list of the same size, so an empty array gives an empty list.
     */
    fun toCoreAttendanceBarrierList(): List<com.velsator.core.domain.model.CoreUser.AttendanceBarrier> {
        return this.map {
            com.velsator.core.domain.model.CoreUser.AttendanceBarrier(
                geoLat = it.geoLat,
                geoLon = it.geoLon
            )
        }
    }
}
