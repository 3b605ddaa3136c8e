/*
 * Exposes a nullable-String flow as Boolean values. Each collect call subscribes to upstream again
 * and passes every value through ReadAsBooleanCollector with the default.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsBooleanFlow(
    private val upstream: Flow<String?>,
    private val defaultValue: Boolean,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ReadAsBooleanCollector(collector, defaultValue))
    }
}
