/*
 * Turns an untyped flow into a Boolean flow by collecting it through ResultListenerJsonCollector,
 * which parses each value as JSON and falls back to default.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResultListenerJsonFlow(private val unsafeTransform : Flow<Any?>, val default : Boolean) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return unsafeTransform.collect(ResultListenerJsonCollector<Boolean>(collector, default))
    }
}
