/*
 * Adapts a Flow of nullable Long into a Flow of String by wrapping every downstream collector in a
 * ReadAsFlowLongCollector that forwards each upstream value.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowLong(
    private val upstream: Flow<Long?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A new collector per collect call keeps concurrent or repeated collections independent,
        // each driving its own upstream subscription.
        upstream.collect(
            ReadAsFlowLongCollector(collector, defaultValue)
        )
    }
}
