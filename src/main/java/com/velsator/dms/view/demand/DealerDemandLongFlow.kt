/*
 * Presents a Long? flow as a Boolean? flow by collecting the source through
 * DealerDemandLongFlowCollector.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealerDemandLongFlow(
    private val flow: Flow<Long?>,
    private val defaultValue: Boolean?
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each collect call collects the source again with a new adapter.
        flow.collect(
            DealerDemandLongFlowCollector(
                collector = collector,
                defaultValue = defaultValue
            )
        )
    }
}
