/*
 * Adapts a flow of untyped values into a Flow<String>; every upstream emission goes through a
 * GsonStringCollector, which decodes it and falls back to the default.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GsonStringFlow(private val unsafeTransform : Flow<Any?>, private val defaultValue: Any?) :
    Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        return unsafeTransform.collect(
            GsonStringCollector<Any?>(
                collector as FlowCollector<Any?>,
                defaultValue
            )
        )
    }
}
