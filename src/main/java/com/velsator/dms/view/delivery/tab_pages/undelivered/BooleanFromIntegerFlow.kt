/*
 * Adapts an untyped source flow into a Boolean flow, converting each emission through
 * BooleanFromIntegerCollector with defaultValue as fallback.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFromIntegerFlow(private val source: Flow<Any?>, private val defaultValue: Boolean) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanFromIntegerCollector(collector, defaultValue))
    }
}
