/*
 * Holds docName, message and status strings Gson reads from a leave-request reply.
 */
package com.norlavex.spro.attendance.model

import com.google.gson.annotations.SerializedName

data class LeaveRequestResponse(
    @SerializedName("docName") val docName: String,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
