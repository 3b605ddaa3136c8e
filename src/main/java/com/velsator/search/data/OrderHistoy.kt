/*
 * Gson maps an order-history reply: a success flag, a message and a list of orders, each holding
 * names, a date string, an order string, an item count, a Double total and its own Item lines with
 * codes, names, two Int fields and two Double amounts.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

data class OrderHistoy (
    @SerializedName("data")
    val data: List<Data> = emptyList(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false
) {
    data class Data (
        @SerializedName("aemp_name")
        val aempName: String = "",

        @SerializedName("aemp_usnm")
        val aempUsnm: String = "",

        @SerializedName("item_count")
        val itemCount: Int = 0,

        @SerializedName("items")
        val items: List<Item> = emptyList(),

        @SerializedName("ordm_date")
        val ordmDate: String = "",

        @SerializedName("ordm_ornm")
        val ordmOrnm: String = "",

        @SerializedName("total_oamt")
        val totalOamt: Double = 0.0
    ) {
        data class Item (
            @SerializedName("amim_code")
            val amimCode: String = "",

            @SerializedName("amim_name")
            val amimName: String = "",

            @SerializedName("ordd_duft")
            val orddDuft: Int = 0,

            @SerializedName("ordd_inty")
            val orddInty: Int = 0,

            @SerializedName("ordd_oamt")
            val orddOamt: Double = 0.0,

            @SerializedName("ordd_uprc")
            val orddUprc: Double = 0.0
        )
    }
}
