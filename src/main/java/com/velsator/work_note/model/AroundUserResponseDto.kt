/*
 * Gson maps a JSON reply into this class. The reply holds a success flag, a message and a list of
 * nearby users, each with a location, a distance in kilometres and work totals. Every constructor
 * parameter has a default, so Kotlin also generates a no-argument constructor. Gson can use it,
 * which leaves keys absent from the JSON at those defaults.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

data class AroundUserResponseDto(
    @SerializedName("data") val data: List<Data> = listOf(),
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
) {
    data class Data(
        @SerializedName("aemp_code") val aempCode: String = "",
        @SerializedName("aemp_id") val aempId: Int = 0,
        @SerializedName("role_id") val roleId: Int = 0,
        @SerializedName("aemp_icmg") val aempIcmg: String = "",
        @SerializedName("aemp_icmg_2") val aempIcmg2: String = "",
        @SerializedName("aemp_limg") val aempLimg: String = "",
        @SerializedName("aemp_limg_2") val aempLimg2: String = "",
        @SerializedName("aemp_mobile") val aempMobile: String = "",
        @SerializedName("aemp_name") val aempName: String = "",
        @SerializedName("distance_in_km") val distanceInKm: Double = 0.0,
        @SerializedName("geo_lat") val geoLat: String = "",
        @SerializedName("geo_lon") val geoLon: String = "",
        @SerializedName("last_time") val lastTime: String ?= null,
        @SerializedName("status") val status: String = "",
        @SerializedName("total_memo") val totalMemo: Int = 0,
        @SerializedName("total_order") val totalOrder: Double = 0.0,
        @SerializedName("total_site") val totalSite: Int = 0,
        @SerializedName("total_sr") val totalSr: Int = 0,
        @SerializedName("total_visit_site") val totalVisitSite: Int = 0,
        var selected : Boolean = false
    )
}
