/*
 * Gson-mapped row linking an MSP_ID to one product id and its quantity.
 */
package com.norlavex.spro.order.model

import com.google.gson.annotations.SerializedName

data class MspItem(
    @SerializedName("MSP_ID")
    val id: Int,
    @SerializedName("MSP_Item_ID")
    val productId: Int,
    @SerializedName("MSP_Item_Qty")
    val quantity: Int
)
