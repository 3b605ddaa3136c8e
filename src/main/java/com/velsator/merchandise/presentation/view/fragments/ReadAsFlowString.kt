/*
 * Exposes a flow of nullable strings as a flow of strings, and each collect call subscribes
 * upstream once through a new ReadAsFlowStringCollector.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowString(
    private val upstream: Flow<String?>,
    private val defaultValue: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsFlowStringCollector(collector, defaultValue))
    }
}
