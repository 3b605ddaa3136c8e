/*
 * Turns an untyped upstream flow into a Boolean flow by wrapping the caller's collector, which
 * converts each value as it arrives.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadBooleanFlow(
    private val upstream: Flow<Any?>,
    private val default: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ReadBooleanFlowCollector(collector, default))
    }
}
