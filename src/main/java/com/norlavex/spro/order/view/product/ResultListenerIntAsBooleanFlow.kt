/*
 * Turns a flow of nullable Ints into a Boolean flow. Every collection collects the source again
 * through ResultListenerIntAsBooleanCollector, using the stored default.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultListenerIntAsBooleanFlow(private val flow: Flow<Int?>, private val defaultValue: Boolean): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ResultListenerIntAsBooleanCollector(collector, defaultValue))
    }
}
