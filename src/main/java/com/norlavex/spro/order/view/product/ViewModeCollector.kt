/*
 * Forwards every Boolean a flow emits to the fragment's switchViewMode, one call per value.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

internal class ViewModeCollector(private val fragment: PromoProductsFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            fragment.switchViewMode(value)
        }
    }
