/*
 * Groups the visit payload into three required ShopVisitData lists for this week, last week and
 * last month, plus optional month summaries and ServerDayND lists.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class VisitInfo(

    @SerializedName("thisWeekDatas")
    val thisWeekData: List<ShopVisitData>,

    @SerializedName("lastWeekDatas")
    val lastWeekData: List<ShopVisitData>,

    @SerializedName("lastMonthDatas")
    val lastMonthData: List<ShopVisitData>,

    @SerializedName("lastTwoMonthData")
    val lastTwoMonthData: List<MonthSummary>?,

    @SerializedName("thisMonthNd")
    val thisMonthNd: List<ServerDayND>?,

    @SerializedName("lastMonthNd")
    val lastMonthNd: List<ServerDayND>?
)
