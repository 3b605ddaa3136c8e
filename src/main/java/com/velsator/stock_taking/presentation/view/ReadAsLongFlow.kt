/*
 * Turns a flow of nullable Long into a flow of String: each collect wraps the caller's collector
 * in ReadAsLongFlowCollector and collects upstream through it.
 */
package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsLongFlow(
    private val upstream: Flow<Long?>,
    private val defaultValue: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsLongFlowCollector(collector, defaultValue))
    }
}
