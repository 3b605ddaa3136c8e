/*
 * Gson model of a dealer search response: matching dealers, error text, message and a success
 * flag.
 */
package com.velsator.tele_delivery.model

import com.google.gson.annotations.SerializedName

data class SearchedDealer(
    @SerializedName("data") val `data`: List<Dealer.Data.Dealer> = listOf(),
    @SerializedName("error") val error: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
)
