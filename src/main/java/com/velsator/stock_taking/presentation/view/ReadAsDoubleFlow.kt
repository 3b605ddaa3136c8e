/*
 * Turns a flow of nullable String into a flow of String: each collect wraps the caller's collector
 * in ReadAsDoubleFlowCollector and collects upstream through it.
 */
package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsDoubleFlow(
    private val upstream: Flow<String?>,
    private val defaultValue: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsDoubleFlowCollector(collector, defaultValue))
    }
}
