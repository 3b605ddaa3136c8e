/*
 * Holds the message and status strings Gson reads from an apply reply.
 */
package com.norlavex.spro.attendance.model

import com.google.gson.annotations.SerializedName

data class IomApplyResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
