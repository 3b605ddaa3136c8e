/*
 * Holds one month's order amount and primary sales, keyed by month name.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class MonthSummary(
    @SerializedName("month_name") val monthName: String? = "",
    @SerializedName("order_amount") val orderAmount: Int,
    @SerializedName("p_sales") val primarySales: Int
)
