/*
 * Adapts a Flow<Boolean> into a Flow<String> by collecting the source through
 * BooleanToStringFlowCollector with the given default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanToStringFlow(private val flow: Flow<Boolean>, private val default:Any?) : Flow<String>
{
    override suspend fun collect(collector: FlowCollector<String>)
    {
        flow.collect(BooleanToStringFlowCollector(collector, default))
    }
}
