/*
 * Exposes a String flow as a String flow: every collect subscribes upstream anew through a fresh
 * DealerDemandJsonAsStringCollector carrying defaultValue.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealerDemandJsonAsStringFlow(private val upstream: Flow<String>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(downstream: FlowCollector<String>) {
        upstream.collect(DealerDemandJsonAsStringCollector(downstream, defaultValue))
    }
}
