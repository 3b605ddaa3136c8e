/*
 * Exposes a source of JSON strings as a Flow<Boolean>, decoding each one through
 * GsonBooleanCollector and using the default for null.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GsonBooleanFlow(
    private val source: Flow<Any?>,
    private val defaultValue: Any?
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GsonBooleanCollector(collector as FlowCollector<Any?>, defaultValue))
    }
}
