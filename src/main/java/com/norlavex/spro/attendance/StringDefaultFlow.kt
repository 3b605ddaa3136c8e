/*
 * Exposes a flow of untyped values as a String flow; each collect call subscribes upstream once,
 * through a fresh StringDefaultCollector.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringDefaultFlow(private val upstream: Flow<Any?>, private val defaultValue: String) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StringDefaultCollector(collector, defaultValue))
    }
}
