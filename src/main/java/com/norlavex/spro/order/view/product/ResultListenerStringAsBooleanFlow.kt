/*
 * Turns a flow of nullable strings into a flow of Booleans. Each collection starts a new
 * collection of the source, and every item goes through ResultListenerStringAsBooleanCollector with
 * the stored default.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultListenerStringAsBooleanFlow(private val flow: Flow<String?>, private val defaultValue: Boolean): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ResultListenerStringAsBooleanCollector(collector, this.defaultValue))
    }
}
