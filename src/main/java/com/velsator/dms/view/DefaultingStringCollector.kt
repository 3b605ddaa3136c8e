/*
 * Forwards each value as a non-null string, substituting the default whenever the value is null or
 * not a String.
 */
package com.velsator.dms.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom FlowCollector that forwards String values to the downstream collector.
 * If the emitted value is not a String, emits the default value.
 *
 * @property collector the downstream collector
 * @property default the default String value to emit if value is not String
 */
internal class DefaultingStringCollector(
    private val collector: FlowCollector<String>,
    private val default: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Example: "en" passes through unchanged, while null or 42 makes the safe cast yield null,
        // so the default is emitted instead.
        collector.emit((value as? String) ?: default)
    }
}
