/*
 * Exposes an untyped source as a string flow. On every collection, a fresh GsonTypedCollector
 * decodes the items, and no state is kept between collections.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GsonTypedFlow(
    private val source: Flow<Any?>,
    private val fallback: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(GsonTypedCollector(collector, fallback))
    }
}
