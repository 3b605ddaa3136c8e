/*
 * Describes one employee's leaderboard entry. It gives the amount and rank for today and for the
 * previous period, so callers can compare the two positions.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

/**
 * Amounts are Doubles and ranks are Ints. No field here has a nullable type or a default value.
 */
data class SalesResult(
    @SerializedName("aemp_id")
    val empId: Int,

    @SerializedName("aemp_usnm")
    val employeeUsername: String,

    @SerializedName("aemp_name")
    val employeeInfo: String,

    @SerializedName("image_path")
    val imagePath: String,

    @SerializedName("today_amount")
    val todayAmount: Double,

    @SerializedName("today_rank")
    val todayRank: Int,

    @SerializedName("prev_amount")
    val previousAmount: Double,

    @SerializedName("prev_rank")
    val previousRank: Int
)
