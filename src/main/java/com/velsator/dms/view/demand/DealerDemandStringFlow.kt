package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealerDemandStringFlow(
    private val flow: Flow<String?>,
    private val defaultValue: Boolean?
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(
            DealerDemandStringFlowCollector(
                collector = collector,
                defaultValue = defaultValue
            )
        )
    }
}
