/*
 * Mutable holder for a buy-quantity range, free item details and a discount percent, all
 * defaulting to zero or empty.
 */
package com.velsator.core.shared.navigator

data class FocInfo(
    var maxBuyQtn: Int = 0,
    var minBuyQtn: Int = 0,
    var freeItemId: Int = 0,
    var freeItemQtn: Int = 0,
    var freeItemName: String = "",
    var freeItemPrice: Double = 0.0,
    var discountPercent: Int = 0,
)
