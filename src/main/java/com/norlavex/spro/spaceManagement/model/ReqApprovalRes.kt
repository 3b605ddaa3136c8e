/*
 * Holds the JSON reply to an approval request as Gson-mapped fields: a message, request and
 * response times, and integer status and success values.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

data class ReqApprovalRes(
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
