/*
 * Adapts a Flow<Long> into a Flow<String> by collecting the source through
 * LongToStringFlowCollector with the given default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongToStringFlow(private val flow: Flow<Long>, private val default:Any?) : Flow<String>
{
    override suspend fun collect(collector: FlowCollector<String>)
    {
        flow.collect(LongToStringFlowCollector(collector, default))
    }
}
