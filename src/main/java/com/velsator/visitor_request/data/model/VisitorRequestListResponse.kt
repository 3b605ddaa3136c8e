/*
 * Wraps a list of visitor requests with the server's success flag and message; the list may be
 * absent.
 */
package com.velsator.visitor_request.data.model

import com.google.gson.annotations.SerializedName

data class VisitorRequestListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<VisitorRequestItem>? = null
)
