/*
 * Decodes each upstream JSON string with Gson into the requested type, substituting the default
 * when decoding produces null.
 */
package com.velsator.core.utils.datastore

import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonAsTypeOrDefaultFlow<T>(private val upstream: Flow<*>, private val default: T, private val type: Type) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect {
            // A null upstream string makes fromJson return null, so the default is emitted
            // instead.
            collector.emit(Gson().fromJson<T>((it as String?), type) ?: default)
        }
    }
}
