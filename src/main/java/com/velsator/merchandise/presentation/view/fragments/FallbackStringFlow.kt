/*
 * Adapts a nullable string flow into a non-null String flow, keeping the source's elements and
 * order.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FallbackStringFlow(
    private val source: Flow<String?>,
    private val fallback: Any?
): Flow<String> {

    // Emits each value that is a String, otherwise the fallback
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect{
            // The fallback must be a non-null String whenever a null arrives, or the cast throws
            // during collection.
            collector.emit(((it as? String) ?: fallback) as String)
        }
    }
}
