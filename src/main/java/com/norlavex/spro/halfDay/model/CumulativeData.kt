/*
 * Cumulative visited-outlet figures of a sales representative.
 */
package com.norlavex.spro.halfDay.model

import com.google.gson.annotations.SerializedName

/**
 * Extends ArrayList so Gson can read a top-level JSON array straight into it; keys absent from an
 * item become null.
 */
class CumulativeData : ArrayList<CumulativeData.CumulativeDataItem>() {
    data class CumulativeDataItem(
        @SerializedName("date") val date: String?,
        @SerializedName("visited") val visited: Int?,
        @SerializedName("amount") val amount: Double?
    )
}
