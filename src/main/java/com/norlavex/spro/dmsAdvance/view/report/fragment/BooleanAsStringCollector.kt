/*
 * Pushes each boolean item to the downstream collector, falling back to defaultValue when the item
 * is null or is not a String.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.FlowCollector

class BooleanAsStringCollector(private val collector: FlowCollector<String>,
                               private val defaultValue: String) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) =
        collector.emit((value as? String) ?: defaultValue)
}
