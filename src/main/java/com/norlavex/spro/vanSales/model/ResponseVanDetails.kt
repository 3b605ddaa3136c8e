/*
 * The van seller's current trip: its credit limit and use, the outlet's limit and what was
 * handed to head office.
 */
package com.norlavex.spro.vanSales.model

import com.google.gson.annotations.SerializedName

data class ResponseVanDetails(
    @SerializedName("text") val text: String?,
    @SerializedName("trip_details") val tripDetails: VanTrip?,
    @SerializedName("site_details") val siteDetails: SiteDetails?,
    @SerializedName("van_ho_collection") val vanHOCollection: VanHOCollection?,
    @SerializedName("dealers") val dealers: List<Dealer>?
)
