/*
 * Wraps a Flow<String> so that every element passes through GsonDecodingCollector before reaching
 * the downstream collector; no decoding happens until collect is called.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom [Flow] that decodes every raw [String] from [source] through a [GsonDecodingCollector]
 * before passing it down, falling back to [defaultValue] when decoding yields null.
 */
class GsonDecodingFlow(
    private val source: Flow<String>,
    private val defaultValue: Any?
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call builds a fresh wrapper around the caller's collector, so separate
        // collections share no decoding state.
        source.collect(
            collector = GsonDecodingCollector(
                collector = collector,
                defaultValue = defaultValue
            )
        )
    }
}
