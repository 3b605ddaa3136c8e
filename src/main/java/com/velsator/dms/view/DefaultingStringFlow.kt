/*
 * Presents an untyped flow as a Flow<String> by routing every upstream value through a
 * DefaultingStringCollector, which swaps nulls and non-strings for the default.
 */
package com.velsator.dms.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom Flow wrapper that emits a default string value when collected upstream emits null.
 *
 * If the emitted value is a String, it is emitted as is.
 * Otherwise, the provided default value is emitted instead.
 *
 * @property upstream the original Flow[Any]
 * @property default the default String value to emit on null or non-String
 */
internal class DefaultingStringFlow(
    private val upstream: Flow<Any?>,
    private val default: String
) : Flow<String> {
    /**
     * Each collect call runs upstream afresh with a new wrapping collector, so one upstream
     * emission gives exactly one string downstream.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DefaultingStringCollector(collector, default))
    }
}
