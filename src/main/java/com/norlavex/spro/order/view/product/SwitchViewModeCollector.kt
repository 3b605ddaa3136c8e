/*
 * Forwards each Boolean emitted by a collected flow to the held fragment's switchViewMode, in
 * upstream order, on the collecting coroutine.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that invokes switchViewMode on the fragment.
 */
internal class SwitchViewModeCollector(
    private val fragment: FrequentlySoldProductsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.switchViewMode(value)
    }
}
