/*
 * Turns each element of a nullable Float flow into exactly one String emission, keeping the
 * source's element count and timing.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FallbackFloatFlow(
    private val source: Flow<Float?>,
    private val fallback: Any?
): Flow<String> {

    // Emits each value as its text, a null value as the fallback
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect{
            // Source 2.5, null emits "2.5" and the fallback; a non-String fallback throws.
            collector.emit(((it?.toString()) ?: fallback) as String)
        }
    }
}
