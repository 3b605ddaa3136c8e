/*
 * Carries one trip's collection, delivery and in-hand cash, cheque and online totals, read from
 * JSON by Gson.
 */
package com.norlavex.spro.vanSales.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts default to 0.0, and only tRIPNO is required.
 */
data class VanHOCollection (
    @SerializedName("COLLECTION_AMNT")
    val collectionAmount : Double = 0.0,
    @SerializedName("DELV_AMNT")
    val deliveryAmount : Double  = 0.0,
    @SerializedName("CASH_IN_HAND")
    val cashInHand : Double  = 0.0,
    @SerializedName("CHEQUE_IN_HAND")
    val chequeInHand : Double  = 0.0,
    @SerializedName("ONLINE_IN_HAND")
    val onlineInHand : Double  = 0.0,
    @SerializedName("TRIP_NO")
    val tRIPNO: String
)
