/*
 * Turns a flow of nullable strings into non-null strings by collecting upstream through a
 * StringValueCollector that carries the default.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringValueFlow(private val upstream: Flow<String?>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StringValueCollector(collector, defaultValue))
    }
}
