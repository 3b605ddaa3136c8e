/*
 * Exposes a Boolean flow as a String flow: every collect subscribes upstream anew through a fresh
 * DealerDemandBooleanAsStringCollector carrying defaultValue.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealerDemandBooleanAsStringFlow(private val upstream: Flow<Boolean>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(downstream: FlowCollector<String>) {
        upstream.collect(DealerDemandBooleanAsStringCollector(downstream, defaultValue))
    }
}
