/*
 * Holds a JSON array of market types, with Gson filling each item from its "mktp_id" and
 * "mktp_name" keys.
 */
package com.norlavex.spro.outletManagementUAE.model

import com.google.gson.annotations.SerializedName

class MarketTypeResponse : ArrayList<MarketTypeResponse.MarketTypeResponseItem>(){
    data class MarketTypeResponseItem(
        @SerializedName("mktp_id")
        val mktpId: String,
        @SerializedName("mktp_name")
        val mktpName: String
    )
}
