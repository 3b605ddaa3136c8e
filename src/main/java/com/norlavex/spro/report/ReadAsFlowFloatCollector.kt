/*
 * Sends one string downstream per upstream Float? value, the value's text; a null value yields
 * defaultValue.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowFloatCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Float?> {

    override suspend fun emit(value: Float?) =
        collector.emit(value?.toString() ?: defaultValue)
}
