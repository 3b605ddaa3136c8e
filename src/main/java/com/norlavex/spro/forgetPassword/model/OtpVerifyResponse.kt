/*
 * Reply to an OTP check for a forgotten password: success is 1 when the code matches.
 */
package com.norlavex.spro.forgetPassword.model

import com.google.gson.annotations.SerializedName

data class OtpVerifyResponse(
    @SerializedName("success")
    val success: Int,
    @SerializedName("message")
    val message: String?
)
