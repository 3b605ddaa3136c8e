/*
 * Pushes each boolean item to the downstream collector as its text, falling back to defaultValue
 * when the item is null.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.FlowCollector

class BooleanAsStringCollector(private val collector: FlowCollector<String>,
                               private val defaultValue: String) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) =
        collector.emit(value?.toString() ?: defaultValue)
}
