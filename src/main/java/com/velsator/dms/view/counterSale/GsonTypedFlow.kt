/*
 * Exposes a source of JSON strings as a Flow<Boolean>, decoding each one through
 * GsonTypedCollector with the given default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GsonTypedFlow(
    private val source: Flow<Any?>,
    private val defaultValue: Any?
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GsonTypedCollector(collector as FlowCollector<Any?>, defaultValue))
    }
}
