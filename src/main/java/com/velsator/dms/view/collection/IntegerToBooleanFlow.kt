/*
 * Exposes a source flow as a Boolean flow: each collect subscribes to the source anew, through a
 * fresh IntegerToBooleanCollector holding the default.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntegerToBooleanFlow(
    private val source: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            IntegerToBooleanCollector(collector, defaultValue)
        )
    }
}
