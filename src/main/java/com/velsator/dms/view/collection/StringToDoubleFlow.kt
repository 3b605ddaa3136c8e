/*
 * Exposes a source flow as a flow of Booleans, not Doubles: each collect subscribes anew through a
 * fresh StringToDoubleCollector holding the default.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringToDoubleFlow(
    private val source: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            StringToDoubleCollector(collector, defaultValue)
        )
    }
}
