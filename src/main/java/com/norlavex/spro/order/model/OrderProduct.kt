/*
 * Pairs a stored order line with its product, slab list and selection flags, and derives the
 * charged price from the product price and order quantity.
 */
package com.norlavex.spro.order.model

import com.norlavex.spro.dataStore.Order
import com.velsator.core.promoRecal.model.Product

data class OrderProduct(
    var order: Order? = null,
    var product: Product? = null,
    var focInfo: FocInfo? = null,
    var slabs: List<com.norlavex.spro.dataStore.PromoSlab>? = null,
    var isPicked: Boolean = false,
    var isSpecialPicked: Boolean = false,
    var isFocConfirm:Boolean = false,
    var isSelected:Boolean=false,
    ) {



        val totalPrice: Double
        get() {
            // Returns 0.0 when either side is null or the order's own totalPrice is not positive.
            if (product != null && order != null && order!!.totalPrice > 0.0) {
                val price = product!!.price
                var qty = order!!.quantity
                // Special-promo units are not charged
                if (order!!.isSpecialPromo) {
                    // Example: quantity 5 with specialPromoQty 7 gives -2, which is clamped to 0,
                    // so the price is 0.0.
                    qty -= order!!.specialPromoQty
                    if (qty < 0) qty = 0
                }
                return price * qty
            }
            return 0.0
        }

    fun hasSlabs(): Boolean = !(slabs == null || slabs!!.isEmpty())

}
