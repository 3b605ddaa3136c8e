/*
 * Turns a flow of nullable Longs into a Boolean flow. Each collection collects the source once,
 * with ResultListenerLongAsBooleanCollector mapping items against the stored default.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultListenerLongAsBooleanFlow(private val flow: Flow<Long?>, private val defaultValue: Boolean): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ResultListenerLongAsBooleanCollector(collector, defaultValue))
    }
}
