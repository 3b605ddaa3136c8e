/*
 * Re-emits each upstream value as a Boolean, falling back to the default value.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanOrDefaultFlow<T>(private val upstream: Flow<*>, private val default: T) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect {
            // Only a null element yields the default; a non-Boolean element fails the cast and
            // throws.
            collector.emit((it as Boolean?) as T ?: default)
        }
    }
}
