/*
 * Holds one order line in mutable fields with defaults, so an empty instance can be filled in
 * later; only the total discount is derived from them.
 */
package com.velsator.core.shared.navigator

data class Order(

    var id: Int = 0,
    var uId: String = "",
    var ctn: Int = 0,
    var pcs: Int = 0,
    var quantity: Int = 0,
    var productId: Int = 0,
    var promoRef: Int = 0,
    var tagId: Int = 0,
    var tagIdList: MutableList<Int>? = null,
    var tagOrderIdList: MutableList<Int>? = null,
    var promoDisc: Double = 0.0,
    var specialDisc: Double = 0.0,
    var specialDiscPercentage: Double = 0.0,
    var defaultDisc: Double = 0.0,
    var totalPrice: Double = 0.0,
    var gst: Double = 0.0,
    var vat: Double = 0.0,
    var createdAt: String = "",
    var deliveryDate: String = "",
    var tvat: Double = 0.0,
    var freeItemDiscountValueShow: Int = 0,
    var isSpecialPromo: Boolean = false,
    var specialPromoQty: Int = 0,
    var isAddedNew: Int = 1,
) {
    /**
     * Sums three amounts only, leaving out specialDiscPercentage and taxes; 5.0 + 2.0 + 1.0 gives
     * 8.0.
     */
    fun getTotalDiscount(): Double {
        return promoDisc + specialDisc + defaultDisc
    }
}
