/*
 * Each collect runs the source through a BooleanToStringCollector, giving downstream one String
 * for every source value.
 */
package com.velsator.dms.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanToStringFlow<T>(
    private val source: Flow<T>,
    private val fallback: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(BooleanToStringCollector(collector, fallback))
    }
}
