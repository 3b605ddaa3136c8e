/*
 * Wraps an upstream Flow of strings so that collecting it yields decoded values; each collect call
 * wraps the caller's collector in a fresh GsonDecodingCollector.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

private class GsonDecodingFlow<T>(
    private val upstream: Flow<String>,
    private val fallback: T,
    private val type: Type
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(GsonDecodingCollector(collector, fallback, type))
    }
}
