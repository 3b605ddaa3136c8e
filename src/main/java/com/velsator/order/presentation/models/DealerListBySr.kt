/*
 * Describes the JSON reply listing dealers, read through Gson by the serialized names; each dealer
 * carries an id, name, code, address and coordinates.
 */
package com.velsator.order.presentation.models

import com.google.gson.annotations.SerializedName

/**
 * Response model for the list of dealers by SR
 */
data class DealerListBySr(
    @SerializedName("dealer_data")
    val dealerList: List<Dealer> = emptyList(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("error")
    val error: String = ""
) {
    /**
     * All properties have defaults, so Kotlin gives a no-argument constructor and absent JSON
     * fields keep these values; coordinates stay strings for callers to parse.
     */
    data class Dealer(
        @SerializedName("dlrm_id")
        val dlrmId: Int = 0,

        @SerializedName("dlrm_name")
        val dlrmName: String = "",

        @SerializedName("dlrm_code")
        val dlrmCode: String = "",

        @SerializedName("geo_lat")
        val latitude: String = "",

        @SerializedName("geo_lon")
        val longitude: String = "",

        @SerializedName("dlrm_adrs")
        val dlrmAdrs: String = ""
    )
}
