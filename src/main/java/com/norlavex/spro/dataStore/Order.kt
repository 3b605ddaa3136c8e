/*
 * Holds one order line as a mutable record: carton, piece and quantity counts, product, promo and
 * tag references, discount and tax amounts, and date strings. Every property has a default, so an
 * empty Order can be built and then filled field by field.
 */
package com.norlavex.spro.dataStore

data class Order(
    var id: Int = 0,
    var uId: String = "",
    var ctn: Int = 0,
    var pcs: Int = 0,
    var quantity: Int = 0,
    var productId: Int = 0,
    var promoRef: Int = 0,
    var tagId: Int = 0,
    var tagIdList: List<Int>? = null,
    var tagOrderIdList: List<Int>? = null,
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
    var isAddedNew: Int = 1

) {
    /**
     * Adds only the three discount amounts; specialDiscPercentage and the gst, vat and tvat taxes
     * are left out, so 5.0 + 2.0 + 1.5 gives 8.5.
     */
    val totalDiscount: Double get() = this.promoDisc + this.specialDisc + this.defaultDisc
}
