/*
 * Gson model of a verification-code send reply, holding message, status, success flag, request
 * time and site mobile.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

data class SendVerificationCodeRes(
    @SerializedName("message")
    val message: String,
    @SerializedName("request_time")
    val requestTime: String,
    @SerializedName("site_mobile")
    val siteMobile: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("success")
    val success: Int
)
