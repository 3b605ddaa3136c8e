/*
 * Receives nullable Long values and forwards one String per value to the wrapped collector, using
 * defaultValue when the safe cast to String gives null.
 */
package com.norlavex.spro.dmsAdvance.view.settings

class LongFlowTransformCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<String>,
    private val defaultValue: String
) : kotlinx.coroutines.flow.FlowCollector<Long?> {
    /**
     * Null input also yields defaultValue, so downstream never receives null.
     */
    override suspend fun emit(value: Long?) {
        // A Long value is never a String, so the default is emitted
        collector.emit((value as? String) ?: defaultValue)
    }
}
