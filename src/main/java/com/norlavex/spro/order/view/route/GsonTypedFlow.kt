/*
 * Adapts a flow of untyped values into a Flow<String> by sending every upstream emission through a
 * GsonTypedCollector, which parses it and applies the default.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GsonTypedFlow(private val unsafeTransform : Flow<Any?>, private val defaultValue: Any?) :
    Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        return unsafeTransform.collect(
            GsonTypedCollector<Any?>(
                collector as FlowCollector<Any?>,
                defaultValue
            )
        )
    }
}
