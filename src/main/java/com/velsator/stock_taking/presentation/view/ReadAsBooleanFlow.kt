/*
 * Turns a flow of nullable Boolean into a flow of String: each collect wraps the caller's
 * collector in ReadAsBooleanFlowCollector and collects upstream through it.
 */
package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsBooleanFlow(
    private val upstream: Flow<Boolean?>,
    private val defaultValue: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsBooleanFlowCollector(collector, defaultValue))
    }
}
