/*
 * The default discount of one product, as the check-in sync delivers it.
 */
package com.norlavex.spro.orderUAE.model

import com.google.gson.annotations.SerializedName

data class DefaultDiscount(
    @SerializedName("column_id") var columnId: String = "",
    @SerializedName("product_id") var productId: Int = 0,
    @SerializedName("sku_code") var skuCode: String = "",
    @SerializedName("discount") var defaultDiscount: Double = 0.0
)
