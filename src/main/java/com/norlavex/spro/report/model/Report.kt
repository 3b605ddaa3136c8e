/*
 * One salesman's day report: outlets, memos and non-orders, lines, strike rate and line per call,
 * today's order and the month's target, achievement and delivery, with the time it was made.
 */
package com.norlavex.spro.report.model

import com.google.gson.annotations.SerializedName

data class Report(
    @SerializedName("outlet_count") val outletCount: Int = 0,
    @SerializedName("memo_count") val memoCount: Int = 0,
    @SerializedName("not_order") val notOrder: Int = 0,
    @SerializedName("total_line") val totalLine: Int = 0,
    @SerializedName("strike_rate") val strikeRate: Double = 0.0,
    @SerializedName("line_per_call") val linePerCall: Double = 0.0,
    @SerializedName("today_order") val todayOrder: Double = 0.0,
    @SerializedName("total_target") val totalTarget: Double = 0.0,
    @SerializedName("total_achieved") val totalAchieved: Double = 0.0,
    @SerializedName("total_delivery") val totalDelivery: Double = 0.0,
    @SerializedName("time_gen") val timeGen: String? = ""
)
