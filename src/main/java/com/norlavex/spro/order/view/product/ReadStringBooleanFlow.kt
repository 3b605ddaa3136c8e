/*
 * Wraps an untyped upstream flow so that each collection decodes the values as JSON Booleans
 * through the string-reading collector.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadStringBooleanFlow(
    private val upstream: Flow<Any?>,
    private val default: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ReadStringBooleanFlowCollector(collector, default))
    }
}
