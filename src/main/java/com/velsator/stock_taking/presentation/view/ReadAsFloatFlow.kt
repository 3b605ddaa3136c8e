/*
 * Turns a flow of nullable Float into a flow of String: each collect wraps the caller's collector
 * in ReadAsFloatFlowCollector and collects upstream through it.
 */
package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFloatFlow(
    private val upstream: Flow<Float?>,
    private val defaultValue: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsFloatFlowCollector(collector, defaultValue))
    }
}
