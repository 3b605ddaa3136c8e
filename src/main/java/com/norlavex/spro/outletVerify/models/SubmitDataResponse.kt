/*
 * Gson fills these fields from the keys named in SerializedName; besides status, success, message
 * and the two time strings, the reply returns lineId and isTwiceVerified as integers.
 */
package com.norlavex.spro.outletVerify.models

import com.google.gson.annotations.SerializedName

data class SubmitDataResponse(
    @SerializedName("line_id")
    val lineId: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("request_time")
    val requestTime: String,
    @SerializedName("response_time")
    val responseTime: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("success")
    val success: Int,
    @SerializedName("is_twice_verified")
    val isTwiceVerified: Int,

)
