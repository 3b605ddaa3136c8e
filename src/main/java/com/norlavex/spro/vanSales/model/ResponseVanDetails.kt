/*
 * The van seller's current trip: its credit limit and use, the outlet's limit and what was
 * handed to head office.
 */
package com.norlavex.spro.vanSales.model

import com.google.gson.annotations.SerializedName

data class ResponseVanDetails(
    @SerializedName("text") val text: String?,
    @SerializedName("trip_details") val tripDetails: TripDetails?,
    @SerializedName("site_details") val siteDetails: SiteDetails?,
    @SerializedName("van_ho_collection") val vanHOCollection: VanHOCollection?
) {
    data class TripDetails(
        @SerializedName("vehicle") val vehicle: String?,
        @SerializedName("request_amount") val requestAmount: Double,
        @SerializedName("personal_credit_limit") val personalCreditLimit: Double,
        @SerializedName("personal_credit_amount") val personalCreditAmount: Double
    )

    data class SiteDetails(@SerializedName("site_limit") val siteLimit: Double?)

    data class VanHOCollection(@SerializedName("delivery_amount") val deliveryAmount: Double)
}
