/*
 * Wraps a Flow<String> so each item passes through StringToDoubleFlowCollector before reaching the
 * downstream collector, with the given default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringToDoubleFlow(private val flow: Flow<String>, private val default:Any?) : Flow<String>
{
    override suspend fun collect(collector: FlowCollector<String>)
    {
        flow.collect(StringToDoubleFlowCollector(collector, default))
    }
}
