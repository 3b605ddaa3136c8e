/*
 * Turns a flow of nullable Int into a flow of String: each collect wraps the caller's collector in
 * ReadAsIntFlowCollector and collects upstream through it.
 */
package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsIntFlow(
    private val upstream: Flow<Int?>,
    private val defaultValue: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsIntFlowCollector(collector, defaultValue))
    }
}
