/*
 * Lazily maps an upstream flow of Float values, putting a default in place of null.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatOrDefaultFlow(private val upstream: Flow<Any?>, private val default: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call builds its own collector, so separate collections share no state.
        upstream.collect(FloatOrDefaultFlowCollector(collector, default))
    }
}
