/*
 * Presents a nullable Boolean flow as a string flow by collecting the source through a
 * BooleanStringCollector that carries the default.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanStringFlow(
    private val source: Flow<Boolean?>,
    private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(BooleanStringCollector(collector, default))
    }
}
