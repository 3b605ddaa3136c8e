/*
 * Passes every Boolean that an upstream flow emits to the fragment's switchViewMode, one call per
 * value, in the order they arrive.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class ResultListenerCollector(
    private val fragment: AllProductsFragment,
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.switchViewMode(value)
    }
}
