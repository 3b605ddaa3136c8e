/*
 * Models a trip's item stock response that is itself a JSON array. Deserializing into this class
 * yields an ArrayList of item rows, with no wrapper object around them.
 */
package com.norlavex.spro.deliveryModuleUAE.model

import com.google.gson.annotations.SerializedName

class DmTripItemStockDetailsResponse(

): ArrayList<DmTripItemStockDetailsResponse.DmTripItemStockDetailsResponseItem>() {

    /**
     * Each row maps one item's JSON keys. The quantities are whole numbers, and rate is the only
     * fractional value.
     */
    data class DmTripItemStockDetailsResponseItem(
        @SerializedName("amin_snme")
        var aminSnme: String,
        @SerializedName("DELV_QNTY")
        var dELVQNTY: Int,
        @SerializedName("factor")
        var factor: Int,
        @SerializedName("GRV_B")
        var gRVB: Int,
        @SerializedName("GRV_G")
        var gRVG: Int,
        @SerializedName("INV_QTY")
        var iNVQTY: Int,
        @SerializedName("item_code")
        var itemCode: String,
        @SerializedName("item_id")
        var itemId: Int,
        @SerializedName("rate")
        var rate: Double,
        @SerializedName("tSTK_QTY")
        var tSTKQTY: Int
    )
}
