/*
 * Exposes an untyped flow as a Flow<String>, parsing each element through the matching collector
 * and substituting the default for missing values.
 */
package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsJsonStringFlow(
    private val flow: Flow<Any?>,
    private val defaultValue: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Collection stays lazy: nothing upstream runs until a subscriber calls collect.
        flow.collect(ReadAsJsonStringFlowCollector(collector, defaultValue))
    }
}
