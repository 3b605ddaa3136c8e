/*
 * Receives nullable Float values and forwards one String per value to the wrapped collector, using
 * defaultValue when the value is null.
 */
package com.norlavex.spro.dmsAdvance.view.settings

class FloatFlowTransformCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<String>,
    private val defaultValue: String
) : kotlinx.coroutines.flow.FlowCollector<Float?> {
    /**
     * Null input also yields defaultValue, so downstream never receives null.
     */
    override suspend fun emit(value: Float?) {
        collector.emit(value?.toString() ?: defaultValue)
    }
}
