/*
 * The HRIS reply to a leave submission: its status ("success" when taken), a message and the id
 * the leave was stored under.
 */
package com.norlavex.spro.attendance.model

import com.google.gson.annotations.SerializedName

data class SubmitLeaveHrisResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("oid") val oid: String?
)
