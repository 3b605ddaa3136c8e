/*
 * Wraps an order summary response, holding a status code, show type and message, plus category
 * rows and their overall total, either of which may be absent.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class CategoryWiseOrderSummary(
    val code: Int,
    val status: String,
    @SerializedName("show_type") val showType: Int,
    val message: String,
    @SerializedName("date_range_data") val dateRangeData: List<CategoryWiseOrderSummaryData>?,
    @SerializedName("total_date_range_data") val totalDateRangeData: Double?
)
