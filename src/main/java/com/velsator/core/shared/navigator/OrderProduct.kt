/*
 * Pairs an order line with its product, free-of-charge info, promo slabs and pick/selection flags,
 * and derives the charged line price from them.
 */
package com.velsator.core.shared.navigator

import com.velsator.core.promoRecal.model.Product

data class OrderProduct(
    var order: Order? = null,
    var product: Product? = null,
    var focInfo: FocInfo? = null,
    var isPicked: Boolean = false,
    var isSpecialPicked: Boolean = false,
    var slabInfo: String? = "",
    var isFocConfirm: Boolean = false,
    var isSelected: Boolean = false,
    var slabs: List<PromoSlab>? = null

) {
    /**
     * Recomputed on each read: 0.0 unless product and order both exist and the order's totalPrice
     * is positive. Otherwise it is unit price times the charged quantity, floored at zero; e.g.
     * price 10, quantity 5, specialPromoQty 2 gives 30.0.
     */
    val totalPrice: Double
        get() {
            product?.let { productData ->
                order?.let { orderData ->
                    var qty = 0
                    if (orderData.totalPrice > 0) {
                        val unitPrice = productData.price
                        qty = orderData.quantity
                        if (orderData.isSpecialPromo) {
                            // Special promo units are not charged
                            qty -= orderData.specialPromoQty
                            if (qty < 0) qty = 0
                        }
                        return unitPrice * qty
                    }
                }
            }

            return 0.0
        }
}
