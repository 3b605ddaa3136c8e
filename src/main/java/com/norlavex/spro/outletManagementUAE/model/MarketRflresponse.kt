/*
 * Gson model for a top-level JSON array of markets. Because it extends ArrayList, the array
 * deserializes directly into this class.
 */
package com.norlavex.spro.outletManagementUAE.model

import com.google.gson.annotations.SerializedName

class MarketRflresponse : ArrayList<MarketRflresponse.MarketRflresponseItem>(){
    data class MarketRflresponseItem(
        @SerializedName("market_id")
        val marketId: String,
        @SerializedName("market_name")
        val marketName: String
    )
}
