/*
 * The market type list: each market type has an id and a name.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

data class MarketType(
    @SerializedName("data")
    val `data`: List<Data> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    data class Data(
        @SerializedName("mktp_id")
        val mktpId: Int = 0,
        @SerializedName("mktp_name")
        val mktpName: String = ""
    )
}
