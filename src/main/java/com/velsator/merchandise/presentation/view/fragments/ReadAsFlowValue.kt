/*
 * Adapts any upstream flow into a flow of strings, handing every collection to a new
 * ReadAsFlowValueCollector along with the default.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowValue(
    private val upstream: Flow<Any?>,
    private val defaultValue: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsFlowValueCollector(collector, defaultValue))
    }
}
