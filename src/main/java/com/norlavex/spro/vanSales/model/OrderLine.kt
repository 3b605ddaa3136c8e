/*
 * Models one order line read from or written to JSON through Gson. Each line pairs product
 * identity and quantity with rate, discounts, tax percentages and precomputed totals. The class
 * only carries these values: nothing here derives totals from rate and quantity, or checks that
 * they agree.
 */
package com.norlavex.spro.vanSales.model

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys, such as defDiscount for df_discount and payable
 * for net_amount. A property can be renamed without changing the JSON, but editing an annotation
 * changes the key Gson reads and writes.
 */
data class OrderLine(
    @SerializedName("product_id")
    val productId:Int,
    @SerializedName("product_code")
    val productCode:String,
    @SerializedName("qty")
    val qty:Int,
    @SerializedName("promo_discount")
    val promoDiscount:Double,
    @SerializedName("sp_discount")
    val spDiscount:Double,
    @SerializedName("df_discount")
    val defDiscount:Double,
    @SerializedName("factor")
    val factor:Double,
    @SerializedName("rate")
    val rate:Double,
    @SerializedName("gst_percent")
    val gstPercent:Double,
    @SerializedName("vat_percent")
    val vatPercent:Double,
    @SerializedName("total_gst")
    val gst:Double,
    @SerializedName("total_vat")
    val vat:Double,
    @SerializedName("total_discount")
    val totalDiscount:Double,
    @SerializedName("total_amount")
    val totalAmount:Double,
    @SerializedName("net_amount")
    val payable:Double
)
