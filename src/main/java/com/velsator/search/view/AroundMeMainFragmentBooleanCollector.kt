/*
 * Connects a nullable Boolean flow to a String collector, forwarding exactly one String for each
 * upstream item, null items included.
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.FlowCollector

class AroundMeMainFragmentBooleanCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?): Unit =
        collector.emit(value?.toString() ?: defaultValue)
}
