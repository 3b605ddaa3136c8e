package com.velsator.visitor_request.data.model

import com.google.gson.annotations.SerializedName

// Response model for paginated visitor requests
data class VisitorRequestPaginatedResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<VisitorRequestItem>? = null,
    @SerializedName("pagination") val pagination: Pagination? = null
)
