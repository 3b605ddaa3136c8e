/*
 * Parses a list of named app entries with URLs, a message, two time strings and an integer read
 * from "force_status".
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName

/**
 * Only status is a var, so callers can reassign it after parsing.
 */
data class FakeGpsRes(
    @SerializedName("fake_gps_apks") val fakeGpsApks: List<FakeGpsApk>,
    @SerializedName("message") val message: String,
    @SerializedName("request_time") val requestTime: String,
    @SerializedName("response_time") val responseTime: String,
    @SerializedName("force_status") var status: Int
) {
    data class FakeGpsApk(
        @SerializedName("name") val name: String,
        @SerializedName("url") val url: String
    )
}
