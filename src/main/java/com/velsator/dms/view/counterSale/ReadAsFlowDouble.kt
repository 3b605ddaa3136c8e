/*
 * Adapts a Flow of nullable String text into a Flow of String by wrapping every downstream
 * collector in a ReadAsFlowDoubleCollector that handles each value.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowDouble(
    private val upstream: Flow<String?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A fresh collector per collect call means repeated collections each get their own
        // upstream subscription.
        upstream.collect(
            ReadAsFlowDoubleCollector(collector, defaultValue)
        )
    }
}
