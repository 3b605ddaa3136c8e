/*
 * The reply to the outlet owner's verification code.
 */
package com.norlavex.spro.outletVerify.models

import com.google.gson.annotations.SerializedName

data class SubmitOtpResponse(
    @SerializedName("success") val success: Int,
    @SerializedName("message") val message: String?
)
