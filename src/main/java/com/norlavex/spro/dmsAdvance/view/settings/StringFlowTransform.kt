/*
 * Adapts a flow of nullable strings into a flow of non-null strings: each collect wraps the
 * caller's collector in StringFlowTransformCollector, which replaces nulls with defaultValue.
 */
package com.norlavex.spro.dmsAdvance.view.settings

/**
 * Flow of stored string values, falling back to a default
 */
class StringFlowTransform(
    private val upstream: kotlinx.coroutines.flow.Flow<String?>,
    private val defaultValue: String
) : kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        upstream.collect(StringFlowTransformCollector(collector, defaultValue))
    }
}
