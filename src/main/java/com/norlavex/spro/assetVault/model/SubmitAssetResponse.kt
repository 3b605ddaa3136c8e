/*
 * Gson model for the reply to an asset submission. It has no payload, only error and message text,
 * request and response times, and integer status and success codes.
 */
package com.norlavex.spro.assetVault.model

import com.google.gson.annotations.SerializedName

data class SubmitAssetResponse(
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
