/*
 * Exposes a nullable Long flow as a String flow; each collect call subscribes upstream once,
 * through a new LongDefaultCollector.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongDefaultFlow(private val upstream: Flow<Long?>, private val defaultValue: String) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LongDefaultCollector(collector, defaultValue))
    }
}
