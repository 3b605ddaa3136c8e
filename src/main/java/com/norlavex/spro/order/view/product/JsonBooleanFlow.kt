/*
 * Works like TypeTokenBooleanFlow but adapts through JsonBooleanFlowCollector: collect wraps the
 * caller's collector and drains upstream through it.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] implementation that reads JSON String data,
 * uses the [JsonBooleanFlowCollector] for class-based parsing,
 * and emits a [Boolean].
 */
class JsonBooleanFlow(
    private val upstream: Flow<String?>, // Expects JSON string
    private val defaultValue: Boolean
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Pass the downstream collector and default value to the custom collector
        val customCollector = JsonBooleanFlowCollector(collector, defaultValue)
        // Each upstream string reaches the caller as exactly one Boolean, in upstream order.
        upstream.collect(customCollector)
    }
}
