/*
 * Adapts a flow of untyped values into a Flow<String>; each upstream emission goes through a
 * BooleanStringCollector, which substitutes the default value before it reaches the caller.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanStringFlow(private val unsafeTransform : Flow<Any?>, private val defaultValue: Any?) :
    Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        return unsafeTransform.collect(
            BooleanStringCollector<Any?>(
                collector as FlowCollector<Any?>,
                defaultValue
            )
        )
    }
}
