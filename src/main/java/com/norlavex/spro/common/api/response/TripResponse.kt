/*
 * The delivery man's current trip: its outlets and orders, the products loaded, the trip number
 * and status, and an outlet whose delivery was left unfinished.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList
import com.velsator.core.promoRecal.model.Product

data class TripResponse(
    @SerializedName("trip_list") val tripList: ArrayList<DmTripWiseSROutletInfoList>?,
    @SerializedName("products") val products: ArrayList<Product>?,
    @SerializedName("trip_no") val tripNo: String,
    @SerializedName("trip_status") val tripStatus: Int,
    @SerializedName("pending_site") val pendingSite: DmTripWiseSROutletInfoList?
)
