/*
 * Exposes a nullable Float flow as a String flow; each collect call subscribes upstream once,
 * through a new FloatDefaultCollector.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatDefaultFlow(private val upstream: Flow<Float?>, private val defaultValue: String) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FloatDefaultCollector(collector, defaultValue))
    }
}
