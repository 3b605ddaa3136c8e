/*
 * Wraps an upstream flow so that each time it is collected, every upstream value is decoded from
 * JSON by JsonStringFlowTransformCollector and the decoded String, or default, goes to the
 * caller's collector. Nothing runs until collect is called.
 */
package com.norlavex.spro.dmsAdvance.view.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that parses each value of the upstream [source] flow as a JSON string through
 * [JsonStringFlowTransformCollector].
 *
 * @param default The value to emit when the parsed value is null.
 */
internal class JsonStringFlowTransform(
    private val source: Flow<Any?>,
    private val default: Any?
) : Flow<String> {
    /**
     * Collects the values from the upstream flow through the parsing collector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        // Cast the downstream collector to be compatible with the downstream in the collector class.
        val downstream = collector as FlowCollector<Any?>

        // Each collect call builds its own decoding collector, so every collector triggers a
        // separate collection of source, and a decoding exception ends that collection.
        source.collect(
            JsonStringFlowTransformCollector<Any?>(
                downstream = downstream,
                default = default
            )
        )
    }
}
