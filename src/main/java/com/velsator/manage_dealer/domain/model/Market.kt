/*
 * Gson model for a market response: a list of market id and name pairs alongside a code, message
 * and status.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

data class Market(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: List<Data> = listOf(),
    @SerializedName("message") val message: String = "",
    @SerializedName("status") val status: String = ""
) {
    data class Data(
        @SerializedName("market_id") val marketId: Int = 0,
        @SerializedName("market_name") val marketName: String = ""
    )
}
