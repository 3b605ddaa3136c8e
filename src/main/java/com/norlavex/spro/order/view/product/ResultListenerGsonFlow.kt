/*
 * Turns an untyped flow into a Boolean flow by collecting it through ResultListenerGsonCollector,
 * which parses each string value and falls back to default.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResultListenerGsonFlow(private val unsafeTransform : Flow<Any?>, val default : Boolean) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return unsafeTransform.collect(ResultListenerGsonCollector<Boolean>(collector, default))
    }
}
