/*
 * Exposes a nullable Int flow as a String flow; each collect call subscribes upstream once,
 * through a new IntegerDefaultCollector.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntegerDefaultFlow(private val upstream: Flow<Int?>, private val defaultValue: String) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(IntegerDefaultCollector(collector, defaultValue))
    }
}
