/*
 * Interprets the raw submission reply, deriving success, an OTP-bearing data object and a
 * user-facing message from the status string.
 */
package com.velsator.visitor_request.data.model

import com.google.gson.annotations.SerializedName

/**
 * API response for visitor request submission
 */
data class VisitorRequestResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("otp")
    val otp: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("date_time")
    val dateTime: String? = null
) {
    val success: Boolean
        get() = status == "success"

    /**
     * Non-null only when status is exactly "success" and an OTP is present; the first argument is
     * an empty string, and a missing date_time becomes an empty string.
     */
    val data: VisitorRequestData?
        get() = if (success && otp != null) {
            // Create data object from OTP response
            VisitorRequestData("", otp, dateTime = dateTime ?: "")
        } else null

    /**
     * A blank server message is ignored in favour of the fixed text.
     */
    val displayMessage: String
        get() = message?.takeIf { it.isNotBlank() }
            ?: if (success) "Visitor request submitted successfully. Please share the OTP with your visitor." else "Failed to submit visitor request"
}
