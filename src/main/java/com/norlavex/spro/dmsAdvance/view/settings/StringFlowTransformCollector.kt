/*
 * Forwards each upstream value to the wrapped collector, substituting defaultValue for null so
 * downstream never sees null.
 */
package com.norlavex.spro.dmsAdvance.view.settings

/**
 * Emits the value if it is a string, otherwise the default
 */
class StringFlowTransformCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<String>,
    private val defaultValue: String
) : kotlinx.coroutines.flow.FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The safe cast only changes null: null emits defaultValue, while "en" emits "en".
        val stringValue: String? = value as? String
        collector.emit(stringValue ?: defaultValue)
    }
}
