/*
 * Re-emits each upstream stored string as a Double, substituting the default value when no number
 * can be read.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringAsDoubleOrDefaultFlow<T>(private val upstream: Flow<*>, private val default: T) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect {
            collector.emit((it as String?)?.toDoubleOrNull() as T ?: default)
        }
    }
}
