/*
 * Presents a Float? flow as a Boolean? flow by collecting the source through
 * DealerDemandFloatFlowCollector.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealerDemandFloatFlow(
    private val flow: Flow<Float?>,
    private val defaultValue: Boolean?
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each collect call collects the source again with a new adapter.
        flow.collect(
            DealerDemandFloatFlowCollector(
                collector = collector,
                defaultValue = defaultValue
            )
        )
    }
}
