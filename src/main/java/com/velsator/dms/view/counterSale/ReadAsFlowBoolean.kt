/*
 * Adapts a Flow of nullable Boolean into a Flow of String by wrapping every downstream collector
 * in a ReadAsFlowBooleanCollector that forwards each value.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowBoolean(
    private val upstream: Flow<Boolean?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call creates a new collector, so separate collections stay independent.
        upstream.collect(
            ReadAsFlowBooleanCollector(collector, defaultValue)
        )
    }
}
