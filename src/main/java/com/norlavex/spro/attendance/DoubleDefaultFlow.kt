/*
 * Exposes a flow of nullable strings as a String flow; each collect call subscribes upstream once,
 * through a new DoubleDefaultCollector.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleDefaultFlow(private val upstream: Flow<String?>, private val defaultValue: String) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DoubleDefaultCollector(collector, defaultValue))
    }
}
