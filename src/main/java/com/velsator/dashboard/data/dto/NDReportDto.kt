/*
 * Holds a report decoded from JSON by Gson, pairing a last-week column and a two-weeks-ago column
 * with their headers and date ranges. Per-row values sit in ndData, and aggregate figures sit in
 * totalRow. Every field is nullable and defaults to null, so callers must handle absent keys and
 * null lists.
 */
package com.velsator.dashboard.data.dto

import com.google.gson.annotations.SerializedName

data class NDReportDto(
    @SerializedName("code")                  val code: Int? = null,
    @SerializedName("message")               val message: String? = null,
    @SerializedName("status")                val status: String? = null,
    @SerializedName("title")                 val title: String? = null,
    @SerializedName("name_header")           val nameHeader: String? = null,
    @SerializedName("last_week_header")      val lastWeekHeader: String? = null,
    @SerializedName("last_week_date_range")  val lastWeekDateRange: String? = null,
    @SerializedName("two_weeks_ago_header")  val twoWeeksAgoHeader: String? = null,
    @SerializedName("two_weeks_ago_date_range") val twoWeeksAgoDateRange: String? = null,
    @SerializedName("week_system")           val weekSystem: String? = null,
    @SerializedName("nd_data")               val ndData: List<NDDataItem>? = null,
    @SerializedName("total_row")             val totalRow: NDTotalRow? = null
) {
    /**
     * One row of the comparison: the per-row values, ndDifference and isPositive are decoded as
     * integers, so a fractional JSON number here fails Gson parsing.
     */
    data class NDDataItem(
        @SerializedName("aemp_id")               val aempId: Int? = null,
        @SerializedName("ndvc_date")             val ndvcDate: String? = null,
        @SerializedName("day_name")              val day: String? = null,
        @SerializedName("last_week_value")       val lastWeekValue: Int? = null,
        @SerializedName("two_weeks_ago_value")   val twoWeeksAgoValue: Int? = null,
        @SerializedName("nd_difference")         val ndDifference: Int? = null,
        @SerializedName("is_positive")           val isPositive: Int? = null
    )

    /**
     * Totals are kept as strings, unlike the integer row values, so they are used as received
     * rather than summed from ndData.
     */
    data class NDTotalRow(
        @SerializedName("last_week_total")      val lastWeekTotal: String? = null,
        @SerializedName("two_weeks_ago_total")  val twoWeeksAgoTotal: String? = null,
        @SerializedName("total_difference")     val totalDifference: String? = null
    )
}
