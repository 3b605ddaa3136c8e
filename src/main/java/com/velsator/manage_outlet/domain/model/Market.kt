/*
 * Gson model for a market list response, shaped like the district response.
 */
package com.velsator.manage_outlet.domain.model

import com.google.gson.annotations.SerializedName

data class Market(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: List<Data> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: String = ""
) {
    /**
     * Each entry pairs a market id with its display name.
     */
    data class Data(
        @SerializedName("market_id")
        val marketId: Int = 0,
        @SerializedName("market_name")
        val marketName: String = ""
    )
}
