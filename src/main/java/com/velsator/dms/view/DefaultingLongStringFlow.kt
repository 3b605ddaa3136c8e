/*
 * Presents a nullable Long flow as a Flow<String> by routing every upstream value through a
 * DefaultingLongStringCollector.
 */
package com.velsator.dms.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom Flow wrapper that emits a default string value in place of upstream values.
 *
 * A Long value is never a String, so the provided default value is always emitted.
 *
 * @property upstream the original Flow[Long]
 * @property default the default String value to emit on null or non-String
 */
internal class DefaultingLongStringFlow(
    private val upstream: Flow<Long?>,
    private val default: String
) : Flow<String> {
    /**
     * Each collect call runs upstream afresh with its own wrapping collector, and each upstream
     * emission yields exactly one downstream string.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DefaultingLongStringCollector(collector, default))
    }
}
