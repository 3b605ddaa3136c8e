/*
 * Maps every emitted nullable Long to one string for the downstream collector.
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
internal class DefaultingLongStringCollector(
    private val collector: FlowCollector<String>,
    private val default: String
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // A Long? never casts to String, so the safe cast is always null; for example, 7L and null
        // both emit the default.
        collector.emit((value as? String) ?: default)
    }
}
