/*
 * Adapts a flow of lists into a flow of lists with every element passed through the suspending
 * transform.
 */
package com.velsator.core.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapListFlow<T, R>(
    private val source: Flow<List<T>>,
    private val  transform: suspend (T) -> R
) : Flow<List<R>> {
    override suspend fun collect(collector: FlowCollector<List<R>>) {
        source.collect { list ->
            collector.emit(list.map { transform(it) })
        }
    }
}
