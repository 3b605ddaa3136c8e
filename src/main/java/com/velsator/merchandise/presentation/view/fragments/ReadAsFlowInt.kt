/*
 * Exposes a flow of nullable ints as a flow of strings, and each collect call subscribes upstream
 * once through a new ReadAsFlowIntCollector.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowInt(
    private val upstream: Flow<Int?>,
    private val defaultValue: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsFlowIntCollector(collector, defaultValue))
    }
}
