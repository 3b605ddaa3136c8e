/*
 * Adapts a source flow so that each collection routes every item through BooleanFromLongCollector,
 * giving one Boolean per source item.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFromLongFlow(
    private val source: Flow<Any?>,
    private val fallback: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanFromLongCollector(collector, fallback))
    }
}
