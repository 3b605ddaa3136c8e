/*
 * One product of a delivery challan: ordered and delivered quantities, rate and amounts.
 */
package com.norlavex.spro.deliveryModule.challanWise.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the snake_case key named in its annotation, and because every
 * property has a default, Kotlin also generates a no-argument constructor, so a key missing from
 * the JSON leaves that property at its empty string or zero instead of null.
 */
data class ChallanItemInfo(
    @SerializedName("item_code") var itemCode: String = "",
    @SerializedName("product_code") var productCode: String = "",
    @SerializedName("product_item_name") var productItemName: String = "",
    @SerializedName("product_rate") var productRate: Double = 0.0,
    @SerializedName("total_order_item_quantity") var totalOrderItemQuantity: Int = 0,
    @SerializedName("total_delivery_item_quantity") var totalDeliveryItemQuantity: Int = 0,
    @SerializedName("total_order_item_price") var totalOrderItemPrice: Double = 0.0,
    @SerializedName("gross_amount") var grossAmount: Double = 0.0,
    @SerializedName("memo_count") var memoCount: Int = 0,
    @SerializedName("order_date") var orderDate: String = "",
    @SerializedName("dealer_id") var dealerId: Int = 0,
    @SerializedName("group_id") var groupId: Int = 0
)
