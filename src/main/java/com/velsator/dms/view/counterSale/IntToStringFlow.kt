/*
 * Adapts a Flow<Int> into a Flow<String> by collecting the source through IntToStringFlowCollector
 * with the given default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntToStringFlow(private val flow: Flow<Int>, private val default:Any?) : Flow<String>
{
    override suspend fun collect(collector: FlowCollector<String>)
    {
        flow.collect(IntToStringFlowCollector(collector, default))
    }
}
