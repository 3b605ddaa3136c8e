/*
 * Forwards untyped values to a string collector, casting to Int? first and emitting fallback when
 * no String results.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class IntLanguageCollector (
    private val collector: FlowCollector<String?> , private val fallback: String
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit( ( value as Int?) as? String ?: fallback )
    }
}
