/*
 * Exposes a source flow as a Boolean flow: each collect subscribes to the source anew, through a
 * fresh FloatToBooleanCollector holding the default.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatToBooleanFlow(
    private val source: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            FloatToBooleanCollector(collector, defaultValue)
        )
    }
}
