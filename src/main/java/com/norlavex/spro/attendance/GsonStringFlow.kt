/*
 * Exposes an untyped flow as a string flow by collecting it through a GsonStringCollector that
 * holds the default.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GsonStringFlow(
    private val source: Flow<Any?>,
    private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(GsonStringCollector(collector, default))
    }
}
