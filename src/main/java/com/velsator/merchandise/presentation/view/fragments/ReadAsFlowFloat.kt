/*
 * Exposes a flow of nullable floats as a flow of strings, and each collect call subscribes
 * upstream once through a new ReadAsFlowFloatCollector.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowFloat(
    private val upstream: Flow<Float?>,
    private val defaultValue: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsFlowFloatCollector(collector, defaultValue))
    }
}
