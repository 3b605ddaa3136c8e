/*
 * Gson maps a response envelope onto this class: numeric code, status, message and one Dealer read
 * from dealer_data.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

data class SiteInfo(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("dealer_data")
    val data: Dealer = Dealer(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: String = ""
)
