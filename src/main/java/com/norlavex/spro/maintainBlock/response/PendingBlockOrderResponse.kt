/*
 * Holds the JSON reply for pending block orders, which Gson parses into three nested data classes.
 * The top level carries a success code and a list of orders, and each order carries its header
 * fields and a list of product lines. Gson maps each property to the JSON key in its
 * SerializedName annotation, so the Kotlin names can change but the keys must match the JSON
 * exactly.
 */
package com.norlavex.spro.maintainBlock.response

import com.google.gson.annotations.SerializedName

/**
 * The success value is kept as the raw integer from the JSON, and data must arrive as a JSON
 * array.
 */
data class PendingBlockOrderResponse(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("success")
    val success: Int
) {
    /**
     * masterLineId is a String here, while OrderIdLists reads the same key as an Int, so that key
     * is parsed differently at the two levels.
     */
    data class Data(
        @SerializedName("date")
        val date: String,
        @SerializedName("master_line_id")
        val masterLineId: String,
        @SerializedName("order_amount")
        val orderAmount: Double,
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("orderIdLists")
        val orderIdLists: List<OrderIdLists>,
        @SerializedName("ou_id")
        val ouId: Int,
        @SerializedName("site_id")
        val siteId: Int,
        @SerializedName("site_name")
        val siteName: String,
        @SerializedName("slgp_id")
        val slgpId: Int,
        @SerializedName("sr_code")
        val srCode: String,
        @SerializedName("sr_id")
        val srId: Int,
        @SerializedName("sr_name")
        val srName: String,
        @SerializedName("status_id")
        val statusId: Int,
        @SerializedName("status_name")
        val statusName: String
    ) {
        /**
         * Gson fills these fields without calling this constructor, so an absent key is left null
         * or zero despite the non-null types.
         */
        data class OrderIdLists(
            @SerializedName("confirm_sp_discount")
            val confirmSpDiscount: Double,
            @SerializedName("ctn_price")
            val ctnPrice: Double,
            @SerializedName("ctn_size")
            val ctnSize: Int,
            @SerializedName("default_discount")
            val defaultDiscount: Double,
            @SerializedName("master_line_id")
            val masterLineId: Int,
            @SerializedName("order_id")
            val orderId: String,
            @SerializedName("order_qty")
            val orderQty: Int,
            @SerializedName("product_id")
            val productId: Int,
            @SerializedName("product_name")
            val productName: String,
            @SerializedName("promo_discount")
            val promoDiscount: Double,
            @SerializedName("promo_ref")
            val promoRef: String,
            @SerializedName("special_discount")
            val specialDiscount: Double,
            @SerializedName("total_amount")
            val totalAmount: Double,
            @SerializedName("unit_price")
            val unitPrice: Double
        )
    }
}
