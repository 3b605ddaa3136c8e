/*
 * Gson maps the JSON keys named in SerializedName onto these fields; the reply carries no payload,
 * only status and success codes, message, errors and two time strings.
 */
package com.norlavex.spro.outletVerify.models

import com.google.gson.annotations.SerializedName

data class ResendOtpResponse(
    @SerializedName("errors")
    val errors: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("request_time")
    val requestTime: String,
    @SerializedName("response_time")
    val responseTime: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("success")
    val success: Int
)
