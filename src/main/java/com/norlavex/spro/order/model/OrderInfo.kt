/*
 * Mutable order totals: money amounts and item quantity, all starting at zero.
 */
package com.norlavex.spro.order.model

data class OrderInfo(
    var gross: Double = 0.0,
    var gst: Double = 0.0,
    var vat: Double = 0.0,
    var discount: Double = 0.0,
    var payable: Double = 0.0,
    var qty: Int = 0
)
