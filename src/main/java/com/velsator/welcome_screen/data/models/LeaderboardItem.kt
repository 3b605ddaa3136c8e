/*
 * Wraps a leaderboard response: a success flag, a message and its ResponseData payload.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class LeaderboardItem(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: ResponseData
)
