/*
 * Holds a weekly report parsed with Gson: a Summary of ordered and delivered totals, plus one
 * WeeklyData row per day. SerializedName maps each field to its JSON key.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a constructor default, so the class can be built with no arguments.
 */
data class WeeklyReportResponse(
    @SerializedName("summary")
    val summary: Summary = Summary(),
    @SerializedName("weeklydata")
    val weeklyData: List<WeeklyData> = emptyList()
) {
    data class Summary(
        @SerializedName("totalOrdered")
        val totalOrdered: Int = 0,
        @SerializedName("totalDelivery")
        val totalDelivery: Int = 0,
        @SerializedName("totalOrderedAmount")
        val totalOrderedAmount: Double = 0.0
    )

    data class WeeklyData(
        @SerializedName("date")
        val date: String = "",
        @SerializedName("day_name")
        val dayName: String = "",
        @SerializedName("delivery_amount")
        val deliveryAmount: Double = 0.0,
        @SerializedName("ordered_amount")
        val orderedAmount: Double = 0.0
    )
}
