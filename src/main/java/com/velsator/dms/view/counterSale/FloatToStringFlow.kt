/*
 * Adapts a Flow<Float> into a Flow<String> by collecting the source through
 * FloatToStringFlowCollector with the given default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatToStringFlow(private val flow: Flow<Float>, private val default:Any?) : Flow<String>
{
    override suspend fun collect(collector: FlowCollector<String>)
    {
        flow.collect(FloatToStringFlowCollector(collector, default))
    }
}
