/*
 * Wraps the order lines read from the JSON key orderLine.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

data class OrderData(
    @SerializedName("orderLine")
    val orderLine: List<OrderLineItem>
)
