/*
 * Ranks OrderProduct values for sorting.
 */
package com.velsator.order.presentation.view

import com.velsator.core.shared.navigator.OrderProduct

// Orders products by their order's total price, highest first; missing orders count as 0.
class OrderTotalPriceComparator : Comparator<OrderProduct> {
    /**
     * The arguments are swapped: totals 5.0 versus 9.0 compare as positive, so the 9.0 product
     * sorts first.
     */
    override fun compare(p1: OrderProduct, p2: OrderProduct): Int = compareValues(p2.order?.totalPrice ?: 0.0, p1.order?.totalPrice ?: 0.0)
}
