/*
 * Per-day record parsed by Gson, whose annotations map the server's JSON keys onto these property
 * names.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class ServerDayND(
    @SerializedName("nd_day")
    val dayName: String,

    @SerializedName("ndvc_count")
    val ndCount: Int? = 0,

    @SerializedName("nd_date")
    val date: String? = ""
)
