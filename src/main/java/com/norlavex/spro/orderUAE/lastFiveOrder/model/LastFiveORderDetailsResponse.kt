/*
 * The lines of one of an outlet's last orders.
 */
package com.norlavex.spro.orderUAE.lastFiveOrder.model

import com.google.gson.annotations.SerializedName

data class LastFiveORderDetailsResponse(@SerializedName("receive_data") val receiveData: List<ReceiveData>?) {
    data class ReceiveData(
        @SerializedName("item_name") val itemName: String,
        @SerializedName("qty") val qty: Int,
        @SerializedName("amount") val amount: Double
    )
}
