/*
 * One promotion tier: quantity and amount ranges with a quantity and discount, all zero by
 * default.
 */
package com.velsator.core.shared.navigator

data class PromoSlab(
    val promoId: Int = 0,
    val fromQuantity: Int = 0,
    val toQuantity: Int = 0,
    val quantity: Int = 0,
    val fromAmount: Double = 0.0,
    val toAmount: Double = 0.0,
    val discount: Double = 0.0
)
