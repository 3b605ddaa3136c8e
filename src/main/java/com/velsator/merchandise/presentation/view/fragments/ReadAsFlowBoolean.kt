/*
 * Exposes a flow of nullable booleans as a flow of strings, and each collect call subscribes
 * upstream once through a new ReadAsFlowBooleanCollector.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowBoolean(
    private val upstream: Flow<Boolean?>,
    private val defaultValue: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsFlowBooleanCollector(collector, defaultValue))
    }
}
