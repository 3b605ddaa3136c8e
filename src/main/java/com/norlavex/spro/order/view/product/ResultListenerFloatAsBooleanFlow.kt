/*
 * Turns a flow of nullable Floats into a Boolean flow. Collecting it collects the source through
 * ResultListenerFloatAsBooleanCollector, using the given default.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultListenerFloatAsBooleanFlow(private val flow: Flow<Float?>, private val defaultValue: Boolean): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ResultListenerFloatAsBooleanCollector(collector, defaultValue))
    }
}
