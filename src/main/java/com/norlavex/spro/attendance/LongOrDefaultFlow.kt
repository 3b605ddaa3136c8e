/*
 * Exposes a nullable Long flow as a String flow. Each collect call collects upstream anew through
 * a LongOrDefaultCollector holding defaultValue.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongOrDefaultFlow(
    private val upstream: Flow<Long?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LongOrDefaultCollector(collector, defaultValue))
    }
}
