/*
 * Turns a flow of nullable strings into a Boolean flow. Unlike ResultListenerStringAsBooleanFlow, it
 * routes items through ResultListenerParsedStringAsBooleanCollector, which parses them numerically first.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultListenerParsedStringAsBooleanFlow(private val flow: Flow<String?>, private val defaultValue: Boolean): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ResultListenerParsedStringAsBooleanCollector(collector, defaultValue))
    }
}
