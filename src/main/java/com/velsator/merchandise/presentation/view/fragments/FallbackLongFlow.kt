/*
 * Turns each element of a nullable Long flow into exactly one String emission, keeping the
 * source's element count and timing.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FallbackLongFlow(
    private val source: Flow<Long?>,
    private val fallback: Any?
): Flow<String> {

    // Emits each value that is a String, otherwise the fallback
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect{
            // A Long is never a String, so every element becomes the fallback: source 5, null
            // emits it twice; a non-String fallback throws.
            collector.emit((((it as Any?) as? String) ?: fallback) as String)
        }
    }
}
