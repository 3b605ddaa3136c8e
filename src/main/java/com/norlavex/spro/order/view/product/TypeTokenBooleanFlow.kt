/*
 * Pairs a flow of JSON strings with TypeTokenBooleanFlowCollector so that collectors receive
 * parsed Booleans, and builds a new adapter on every collect call.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] implementation that reads JSON String data,
 * uses the [TypeTokenBooleanFlowCollector] for TypeToken-based parsing and validation,
 * and emits a [Boolean].
 */
class TypeTokenBooleanFlow(
    private val upstream: Flow<String?>, // Expects JSON string
    private val defaultValue: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Pass the downstream collector and default value to the custom collector
        val customCollector = TypeTokenBooleanFlowCollector(collector, defaultValue)
        // A parse error thrown by the adapter ends this collection and propagates to the caller.
        upstream.collect(customCollector)
    }
}
