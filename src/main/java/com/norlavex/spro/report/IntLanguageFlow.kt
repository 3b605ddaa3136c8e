/*
 * Exposes an untyped source as a string flow by routing each collection through
 * IntLanguageCollector with the given fallback.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntLanguageFlow (private val source: Flow<Any?>, private val fallback: String) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(IntLanguageCollector(collector, fallback))
    }
}
