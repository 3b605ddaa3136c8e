/*
 * Models a visitor request mapped by Gson; status and createdAt default to null when constructed
 * in Kotlin.
 */
package com.velsator.visitor_request.data.model

import com.google.gson.annotations.SerializedName

data class VisitorRequestData(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("otp") val otp: String,
    @SerializedName("status") val status: String? = null,
    @SerializedName("created_at") val createdAt: String? = null ,
    @SerializedName("date_time") val dateTime: String
)
