/*
 * Wraps an untyped flow as a Boolean flow: each collection sends upstream values through
 * ResultListenerCastCollector, which casts them and replaces null with default.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResultListenerCastFlow(private val unsafeTransform : Flow<Any?>, val default : Boolean) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return unsafeTransform.collect(ResultListenerCastCollector<Boolean>(collector, default))
    }
}
