/*
 * Gson model of a reply that carries a message, a numeric success flag and one trip shaped like a
 * pending-trip item.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

data class TripCreateResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Int,
    @SerializedName("data")
    val data: PendingTripResponse.PendingTripResponseItem
)
