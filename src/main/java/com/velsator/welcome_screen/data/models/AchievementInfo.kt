/*
 * Holds one achievement record that Gson maps from JSON keys, with comp and target stored under
 * different property names. Any field may come back null.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class AchievementInfo(
    @SerializedName("title")
    val title: String?,

    @SerializedName("aemp_id")
    val aempId: Int?,

    @SerializedName("last_day")
    val lastDay: String?,

    @SerializedName("comp")
    val todayOrderAmount: String?, // comp

    @SerializedName("target")
    val pSales: String?, // target

    @SerializedName("percentage")
    val percentage: Double? // percentage

    )
