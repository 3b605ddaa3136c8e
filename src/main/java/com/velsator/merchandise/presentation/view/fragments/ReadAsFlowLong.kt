/*
 * Exposes a flow of nullable longs as a flow of strings, and each collect call subscribes upstream
 * once through a new ReadAsFlowLongCollector.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowLong(
    private val upstream: Flow<Long?>,
    private val defaultValue: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsFlowLongCollector(collector, defaultValue))
    }
}
