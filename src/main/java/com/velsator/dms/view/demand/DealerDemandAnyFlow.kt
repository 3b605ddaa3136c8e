/*
 * Wraps a Boolean? flow so that null items come out as defaultValue, using
 * DealerDemandAnyFlowCollector.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealerDemandAnyFlow(
    private val flow: Flow<Boolean?>,
    private val defaultValue: Boolean?
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each collect call collects the source again with a new adapter.
        flow.collect(
            DealerDemandAnyFlowCollector(
                collector = collector,
                defaultValue = defaultValue
            )
        )
    }
}
