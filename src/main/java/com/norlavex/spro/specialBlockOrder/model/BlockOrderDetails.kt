/*
 * Holds the line items of one block order as parsed by Gson: an action string and product rows
 * with quantities, carton pricing, discounts and totals, each bound to the JSON key in its
 * annotation.
 */
package com.norlavex.spro.specialBlockOrder.model

import com.google.gson.annotations.SerializedName

data class BlockOrderDetails(
    @SerializedName("action")
    val action: String,
    @SerializedName("data")
    val data: List<Data>
) {
    /**
     * Gson matches keys case-sensitively, so confirmQty is filled only from "Confirm_qty" with its
     * capital C. confirmDiscount is the one mutable field and, like every constructor field, takes
     * part in equals and hashCode.
     */
    data class Data(
        @SerializedName("column_id")
        val columnId: Int,
        @SerializedName("confirm_discount")
        var confirmDiscount: Double,
        @SerializedName("Confirm_qty")
        val confirmQty: Int,
        @SerializedName("ctn_price")
        val ctnPrice: Double,
        @SerializedName("ctn_size")
        val ctnSize: Int,
        @SerializedName("default_discount")
        val defaultDiscount: Double,
        @SerializedName("discount")
        val discount: Double,
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("order_qty")
        val orderQty: Int,
        @SerializedName("product_id")
        val productId: Int,
        @SerializedName("product_name")
        val productName: String,
        @SerializedName("itsg_id")
        val itemSubCategoryId: Int,
        @SerializedName("itsg_code")
        val itemSubCategoryCode: String,
        @SerializedName("itsg_name")
        val itemSubCategoryName: String,
        @SerializedName("promo_discount")
        val promoDiscount: Double,
        @SerializedName("promo_ref")
        val promoRef: Int,
        @SerializedName("total_amount")
        val totalAmount: Double,
        @SerializedName("unit_price")
        val unitPrice: Double
    )
}
