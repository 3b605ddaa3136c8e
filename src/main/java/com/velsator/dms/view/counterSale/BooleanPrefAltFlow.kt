/*
 * Exposes an untyped flow as Booleans by collecting it through BooleanPrefAltCollector, so a
 * non-Boolean value such as the string "true" emits the default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPrefAltFlow(
    private val source: Flow<Any?>,
    private val default: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanPrefAltCollector(collector, default))
    }
}
