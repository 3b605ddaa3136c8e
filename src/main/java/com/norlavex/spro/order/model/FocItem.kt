/*
 * Immutable promotion row that Gson reads from JSON, tying a bought item code and a quantity range
 * to a free item code, quantity and price, a discount percentage and an end date string.
 */
package com.norlavex.spro.order.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys exactly as spelled, including min_buy_qyt and discount_percente.
 */
data class FocItem(
    @SerializedName("promo_id") val promoId: Int,
    @SerializedName("buy_item_code") val buyItemCode: Int,
    @SerializedName("max_buy_qty") val maxBuyQty: Int,
    @SerializedName("min_buy_qyt") val minBuyQty: Int,
    @SerializedName("free_item_code") val freeItemCode: Int,
    @SerializedName("free_item_qty") val freeItemQty: Int,
    @SerializedName("free_item_price") val freeItemPrice: Double,
    @SerializedName("discount_percente") val discountPercentage: Double,
    @SerializedName("end_date") val endDate: String
)
