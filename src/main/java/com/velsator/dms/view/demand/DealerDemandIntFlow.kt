/*
 * Presents an Int? flow as a Boolean? flow by collecting the source through
 * DealerDemandIntFlowCollector.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealerDemandIntFlow(
    private val flow: Flow<Int?>,
    private val defaultValue: Boolean?
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each collect call collects the source again with a new adapter.
        flow.collect(
            DealerDemandIntFlowCollector(
                collector = collector,
                defaultValue = defaultValue
            )
        )
    }
}
