/*
 * Adapts a Flow of nullable Float into a Flow of String by wrapping every downstream collector in
 * a ReadAsFlowFloatCollector that forwards each upstream value.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowFloat(
    private val upstream: Flow<Float?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call builds its own collector, so nothing carries over between collections
        // of the same instance.
        upstream.collect(
            ReadAsFlowFloatCollector(collector, defaultValue)
        )
    }
}
