/*
 * Models a reply with a list of dealers, a message and a success flag; every field has a default,
 * so Kotlin can also build it without arguments.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

data class Distribution(
    @SerializedName("data") val data: List<Data> = emptyList(),
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
) {
    /**
     * One dealer entry with its distance in kilometres, address, id, code, phone and name; each
     * defaults to zero or empty.
     */
    data class Data(
        @SerializedName("distance_in_km") val distanceInKm: Double = 0.0,
        @SerializedName("dlrm_adrs") val dlrmAdrs: String = "",
        @SerializedName("dlrm_id") val dlrmId: Int = 0,
        @SerializedName("dlrm_code") val dlrmCode: String = "",
        @SerializedName("dlrm_mob1") val dlrmMob1: String = "",
        @SerializedName("dlrm_name") val dlrmName: String = ""
    )
}
