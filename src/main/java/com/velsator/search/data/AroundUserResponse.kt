/*
 * Models a JSON reply parsed by Gson: a success flag, a message and a list of nearby users. Each
 * user has an id, role, contact details, coordinates kept as strings, a distance in kilometres and
 * activity totals. Each @SerializedName ties a property to a fixed JSON key.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and Gson leaves
 * keys missing from the reply at these defaults.
 */
data class AroundUserResponse(

    @SerializedName("data")
    val data: List<Data> = listOf(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false

) {

    /**
     * Only lastTime is nullable, so it alone reports a missing value as null rather than an empty
     * default.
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
