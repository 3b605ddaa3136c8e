/*
 * Adapts a Flow of nullable Int into a Flow of String by wrapping every downstream collector in a
 * ReadAsFlowIntCollector that forwards each upstream value.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowInt(
    private val upstream: Flow<Int?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call makes a fresh collector, so separate collections never share state and
        // the upstream is subscribed once per call.
        upstream.collect(
            ReadAsFlowIntCollector(collector, defaultValue)
        )
    }
}
