/*
 * What a product list screen does for its adapter: open a product's details when its image is
 * tapped, and recount the order's totals when a row's quantity changes.
 */
package com.norlavex.spro.order.interfaces

import com.norlavex.spro.order.model.OrderProduct

interface ProductInterface {
    fun onProductImageClick(item: OrderProduct)
    fun onCalculateTotalCount()
}
