/*
 * Holds one order line as Gson maps it from JSON, with product identity, ordered and delivered
 * counts, and pricing figures.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

/**
 * Keys differ from names here: delv_qty fills deliveredQuantity and discont fills discount.
 */
data class OrderLineItem(
    @SerializedName("product_code")
    val productCode: Int,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("sku_print_name")
    val skuPrintName: String,
    @SerializedName("rate")
    val rate: Double,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("delv_qty")
    val deliveredQuantity: Int,
    @SerializedName("discont")
    val discount: Double,
    @SerializedName("tvat")
    val tvat: Double,
    @SerializedName("price")
    val price: Double,
    @SerializedName("product_factor")
    val productFactor: Int,
    @SerializedName("gst")
    val gst: Double
)
