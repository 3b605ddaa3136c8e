/*
 * One product's stock at a depot.
 */
package com.norlavex.spro.depoStock.model

import com.google.gson.annotations.SerializedName

data class DepoStockItem(
    @SerializedName("item_code") val itemCode: String,
    @SerializedName("item_name") val itemName: String,
    @SerializedName("stock_qty") val stockQty: Int
)
