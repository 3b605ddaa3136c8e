/*
 * Exposes a nullable Int flow as a String flow. Each collect call collects upstream anew through
 * an IntegerOrDefaultCollector holding defaultValue.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntegerOrDefaultFlow(
    private val upstream: Flow<Int?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(IntegerOrDefaultCollector(collector, defaultValue))
    }
}
