/*
 * Exposes a Long flow as a String flow: every collect subscribes upstream anew through a fresh
 * DealerDemandReadAsFlow3Collector carrying defaultValue.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealerDemandReadAsFlow3(private val upstream: Flow<Long>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(downstream: FlowCollector<String>) {
        upstream.collect(DealerDemandReadAsFlow3Collector(downstream, defaultValue))
    }
}
