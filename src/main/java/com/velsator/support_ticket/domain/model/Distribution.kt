/*
 * Holds a Gson-parsed response with a success flag, a message and a list of entries, each keyed by
 * dlrm_id with contact strings and a distance in kilometres.
 */
package com.velsator.support_ticket.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and a missing data key
 * leaves an empty list.
 */
data class Distribution(
    @SerializedName("data")
    val data: List<Data> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    data class Data(
        @SerializedName("dlrm_id")
        val dlrmId: Int,
        @SerializedName("ad_id")
        val adId: String = "",
        @SerializedName("distance_in_km")
        val distanceInKm: Double = 0.0,
        @SerializedName("dlrm_adrs")
        val dlrmAdrs: String = "",
        @SerializedName("dlrm_code")
        val dlrmCode: String = "",
        @SerializedName("dlrm_mob1")
        val dlrmMob1: String = "",
        @SerializedName("dlrm_name")
        val dlrmName: String = ""
    )
}
