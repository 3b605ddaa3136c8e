/*
 * Turns a flow of nullable strings into a Boolean flow. Unlike ResultListenerReadAsFlow1, it
 * routes items through ResultListenerReadAsFlow5Collector, which parses them numerically first.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultListenerReadAsFlow5(private val flow: Flow<String?>, private val defaultValue: Boolean): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ResultListenerReadAsFlow5Collector(collector, defaultValue))
    }
}
