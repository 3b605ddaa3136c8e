/*
 * Decodes each upstream JSON string with Gson into an untyped value and casts it to the requested
 * type, otherwise emitting the default.
 */
package com.velsator.core.utils.datastore

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonAsAnyOrDefaultFlow<T>(private val upstream: Flow<*>, private val default: T) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect {
            // Targeting Any lets Gson choose the shape: objects become maps, arrays become lists,
            // and numbers become doubles.
            collector.emit(Gson().fromJson((it as String?), Any::class.java) as T ?: default)
        }
    }
}
