/*
 * Immutable promo tier: quantity and amount bounds plus a quantity and discount value, all
 * defaulting to zero.
 */
package com.norlavex.spro.order.model

data class PromoSlab(
    val promoId: Int = 0,
    val fromQuantity: Int = 0,
    val toQuantity: Int = 0,
    val quantity: Int = 0,
    val fromAmount: Double = 0.0,
    val toAmount: Double = 0.0,
    val discount: Double = 0.0
)
