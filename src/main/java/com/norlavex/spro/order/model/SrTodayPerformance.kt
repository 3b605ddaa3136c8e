/*
 * Models a JSON response with a code, a message and a status, plus one nested record of today's
 * figures for a single user. Gson fills both classes by matching each SerializedName key.
 */
package com.norlavex.spro.order.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a key missing from the JSON leaves its zero or empty value.
 */
data class SrTodayPerformance(
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("status")
    val status: String = "",

    @SerializedName("today_performance_data")
    val todayPerformanceData: TodayPerformanceData = TodayPerformanceData()
) {
    /**
     * totalItem is kept as a String, while the other counts are Int.
     */
    data class TodayPerformanceData(
        @SerializedName("aemp_name")
        val aempName: String = "",

        @SerializedName("aemp_usnm")
        val aempUsnm: String = "",

        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("lpc")
        val lpc: Double = 0.0,

        @SerializedName("ordd_oamt")
        val orddOamt: Double = 0.0,

        @SerializedName("s_visit")
        val sVisit: Int = 0,

        @SerializedName("strike_rate")
        val strikeRate: Double = 0.0,

        @SerializedName("total_item")
        val totalItem: String = "",

        @SerializedName("total_order")
        val totalOrder: Int = 0,

        @SerializedName("total_sku")
        val totalSku: Int = 0,

        @SerializedName("u_visit")
        val uVisit: Int = 0
    )
}
