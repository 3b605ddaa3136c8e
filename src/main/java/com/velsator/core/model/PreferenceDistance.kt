/*
 * Gson model of a server response: a numeric code, message and status, plus a list of entries,
 * each pairing an id with a radius in meters.
 */
package com.velsator.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for fields missing from the JSON.
 */
data class PreferenceDistance(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val prefList: List<Data> = arrayListOf(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: String = ""
) {
    data class Data(
        @SerializedName("radius_meter")
        val radiusMeter: Int = 0,
        @SerializedName("id")
        val id: Int = 0
    )
}
