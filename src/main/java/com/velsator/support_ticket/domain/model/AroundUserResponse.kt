/*
 * Gson model for a response envelope: a success flag, a message and a list of per-user entries.
 * Every property has a default, so Kotlin generates a no-argument constructor. Gson can use that
 * constructor, and absent JSON keys keep these defaults instead of being left unset.
 */
package com.velsator.support_ticket.domain.model

import com.google.gson.annotations.SerializedName

data class AroundUserResponse(

    @SerializedName("data")
    val data: List<Data> = emptyList(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * One user entry. Coordinates arrive as strings and must be parsed before numeric use. The
     * distance is already given in kilometres. Only lastTime is declared nullable.
     */
    data class Data(

        @SerializedName("aemp_usnm")
        val aempUsnm: String = "",

        @SerializedName("aemp_code")
        val aempCode: String = "",

        @SerializedName("aemp_icmg")
        val aempIcmg: String = "",

        @SerializedName("aemp_id")
        val aempId: Int = 0,

        @SerializedName("role_id")
        val roleId: Int = 0,

        @SerializedName("aemp_limg")
        val aempLimg: String = "",

        @SerializedName("aemp_mobile")
        val aempMobile: String = "",

        @SerializedName("aemp_name")
        val aempName: String = "",

        @SerializedName("distance_in_km")
        val distanceInKm: Double = 0.0,

        @SerializedName("geo_lat")
        val geoLat: String = "",

        @SerializedName("geo_lon")
        val geoLon: String = "",

        @SerializedName("last_time")
        val lastTime: String? = null,

        @SerializedName("status")
        val status: String = "",

        @SerializedName("total_memo")
        val totalMemo: Int = 0,

        @SerializedName("total_order")
        val totalOrder: Double = 0.0,

        @SerializedName("total_site")
        val totalSite: Int = 0,

        @SerializedName("total_sr")
        val totalSr: Int = 0,

        @SerializedName("total_visit_site")
        val totalVisitSite: Int = 0
    )
}
