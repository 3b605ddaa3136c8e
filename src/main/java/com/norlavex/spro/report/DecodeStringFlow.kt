/*
 * Wraps an untyped flow so collectors receive Gson-decoded strings, with the default standing in
 * for values that decode to null.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow implementation
class DecodeStringFlow(
    private val flow: Flow<Any?>,
    private val default: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(DecodeStringCollector(collector, default))
    }
}
