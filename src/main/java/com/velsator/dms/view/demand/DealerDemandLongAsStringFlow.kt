/*
 * Exposes a Long flow as a String flow: every collect subscribes upstream anew through a fresh
 * DealerDemandLongAsStringCollector carrying defaultValue.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealerDemandLongAsStringFlow(private val upstream: Flow<Long>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(downstream: FlowCollector<String>) {
        upstream.collect(DealerDemandLongAsStringCollector(downstream, defaultValue))
    }
}
