/*
 * Exposes a Float flow as a String flow: every collect subscribes upstream anew through a fresh
 * DealerDemandFloatAsStringCollector carrying defaultValue.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealerDemandFloatAsStringFlow(private val upstream: Flow<Float>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(downstream: FlowCollector<String>) {
        upstream.collect(DealerDemandFloatAsStringCollector(downstream, defaultValue))
    }
}
