/*
 * Holds the Gson-parsed reply of the nearby-user search: a success flag, a message and a list of
 * per-user rows. Every property has a default, so Kotlin emits a no-argument constructor. Fields
 * missing from the JSON therefore keep these defaults instead of becoming null.
 */
package com.ralrorex.models

import com.google.gson.annotations.SerializedName

data class AroundUserResponse(
    @SerializedName("data")
    val `data`: List<Data> = listOf(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * Holds one user row. Coordinates arrive as strings while distanceInKm and totalOrder are
     * doubles, so parse geoLat and geoLon before doing any maths with them. lastTime is the only
     * field that may be null.
     */
    data class Data(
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
