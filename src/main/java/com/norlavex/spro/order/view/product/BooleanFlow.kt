/*
 * Wraps an untyped flow so that each collect call builds a fresh BooleanFlowCollector around the
 * caller's collector, converting values one by one as upstream emits them.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom implementation of the [Flow] interface that transforms a stream
 * of raw values into a stream of [Boolean] values.
 *
 * @param upstream The flow of raw values.
 * @param defaultValue The fallback [Boolean] value.
 */
class BooleanFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val customCollector = BooleanFlowCollector(collector, defaultValue)
        // Suspends until upstream completes, and any exception from upstream reaches the caller.
        upstream.collect(customCollector)
    }
}
