/*
 * Gson-parsed response with a status code, message and success flag, wrapping a list of products
 * with their order count and total amount.
 */
package com.norlavex.spro.order.model

import com.google.gson.annotations.SerializedName

data class FrequentProduct(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val `data`: List<Data> = listOf(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * Every parameter has a default, so keys absent from the JSON keep these empty or zero values.
     */
    data class Data(
        @SerializedName("amim_code")
        val amimCode: String = "",
        @SerializedName("amim_id")
        val amimId: Int = 0,
        @SerializedName("amim_name")
        val amimName: String = "",
        @SerializedName("order_amount")
        val orderAmount: Double = 0.0,
        @SerializedName("order_count")
        val orderCount: Int = 0
    )
}
