/*
 * Wraps an upstream flow so each collection sends its values through a new
 * IntegerAsBooleanCollector that uses the given default.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntegerAsBooleanFlow(private val upstream: Flow<Any>, private val default: Boolean) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IntegerAsBooleanCollector(collector, default))
    }
}
