/*
 * Holds pagination metadata deserialized by Gson, each property bound to a snake_case JSON key
 * through SerializedName.
 */
package com.velsator.visitor_request.data.model

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("per_page") val perPage: String,
    @SerializedName("total_pages") val totalPages: Int,
    @SerializedName("total_items") val totalItems: Int,
    @SerializedName("has_previous") val hasPrevious: Boolean,
    @SerializedName("has_next") val hasNext: Boolean,
    @SerializedName("previous_page") val previousPage: Int?,
    @SerializedName("next_page") val nextPage: Int?
)
