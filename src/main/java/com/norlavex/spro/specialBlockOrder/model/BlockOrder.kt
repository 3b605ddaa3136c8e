/*
 * Holds a block-order response parsed by Gson: an action string and rows of order, site, sales-rep
 * and status fields, each read from the JSON key in its annotation.
 */
package com.norlavex.spro.specialBlockOrder.model

import com.google.gson.annotations.SerializedName

data class BlockOrder(
    @SerializedName("action")
    val action: String,
    @SerializedName("data")
    val data: List<Data>
) {
    /**
     * Only statusId can change after parsing, and it feeds equals and hashCode, so change it
     * before putting a row in a hash set.
     */
    data class Data(
        @SerializedName("column_id")
        val columnId: String,
        @SerializedName("date")
        val date: String,
        @SerializedName("order_amount")
        val orderAmount: Double,
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("ou_id")
        val ouId: Int,
        @SerializedName("site_id")
        val siteId: Int,
        @SerializedName("site_name")
        val siteName: String,
        @SerializedName("slgp_id")
        val salesGroupId: Int,
        @SerializedName("sr_id")
        val srId: String,
        @SerializedName("sr_name")
        val srName: String,
        @SerializedName("status_id")
        var statusId: Int
    )
}
