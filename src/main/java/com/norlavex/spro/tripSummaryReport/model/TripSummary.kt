/*
 * One trip of the trip summary report.
 */
package com.norlavex.spro.tripSummaryReport.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from the snake_case key beside it. trip_date stays the server's text, and
 * both amounts are Doubles.
 */
data class TripSummary(
    @SerializedName("trip_no") val tripNo: String,
    @SerializedName("trip_date") val tripDate: String,
    @SerializedName("order_amount") val orderAmount: Double,
    @SerializedName("delivery_amount") val deliveryAmount: Double
)
