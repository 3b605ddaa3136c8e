package com.norlavex.spro.vanSales

import com.google.gson.annotations.SerializedName

/**
 * One order line for Gson: product id, ordered quantity and price per unit.
 */
data class Product(
    @SerializedName("product_id") val productId: Int,
    @SerializedName("order_qty") val orderQty: Int,
    @SerializedName("unit_price") val unitPrice: Double
)
