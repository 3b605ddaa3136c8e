/*
 * Presents a nullable Int flow as a Flow<String> by routing every upstream value through a
 * DefaultingIntStringCollector.
 */
package com.velsator.dms.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom Flow wrapper that emits a default string value in place of upstream values.
 *
 * An Int value is never a String, so the provided default value is always emitted.
 *
 * @property upstream the original Flow[Int]
 * @property default the default String value to emit on null or non-String
 */
internal class DefaultingIntStringFlow(
    private val upstream: Flow<Int?>,
    private val default: String
) : Flow<String> {
    /**
     * Each collect call runs upstream afresh with its own wrapping collector, and each upstream
     * emission yields exactly one downstream string.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DefaultingIntStringCollector(collector, default))
    }
}
