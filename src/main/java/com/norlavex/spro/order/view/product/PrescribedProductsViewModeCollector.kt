/*
 * Forwards each Boolean from a collected flow straight to the fragment's switchViewMode, one call
 * per value and in emission order.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class PrescribedProductsViewModeCollector(private val fragment: PrescribedProductsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.switchViewMode(value)
    }

}
