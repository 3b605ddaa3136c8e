/*
 * Turns a flow of nullable strings into non-null strings by collecting upstream through a
 * StringOrDefaultCollector, so each null becomes defaultValue.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringOrDefaultFlow(
    private val upstream: Flow<String?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StringOrDefaultCollector(collector, defaultValue))
    }
}
