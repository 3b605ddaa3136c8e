/*
 * Mutable record of buy-quantity bounds, free item details and an integer discount percent,
 * defaulting to zero or empty.
 */
package com.norlavex.spro.order.model

data class FocInfo(
    var maxBuyQtn: Int = 0,
    var minBuyQtn: Int = 0,
    var freeItemId: Int = 0,
    var freeItemQtn: Int = 0,
    var freeItemName: String = "",
    var freeItemPrice: Double = 0.0,
    var discountPercent: Int = 0,
)
