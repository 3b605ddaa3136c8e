/*
 * An outlet's last five orders.
 */
package com.norlavex.spro.orderUAE.lastFiveOrder.model

import com.google.gson.annotations.SerializedName

/**
 * receiveData is nullable, and Gson leaves it null when "receive_data" is missing, so callers must
 * check it before iterating.
 */
data class LastFiveOrderResponse(@SerializedName("receive_data") val receiveData: List<ReceiveData>?) {
    /**
     * ORDER_AMT maps to ORDERAMT as a Double; the other fields are kept as text.
     */
    data class ReceiveData(
        @SerializedName("ordm_ornm") val ordmOrnm: String,
        @SerializedName("date") val date: String,
        @SerializedName("site_name") val siteName: String,
        @SerializedName("status") val status: String,
        @SerializedName("sr_info") val srInfo: String,
        @SerializedName("ORDER_AMT") val ORDERAMT: Double
    )
}
