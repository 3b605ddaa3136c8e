/*
 * Passes String values through to the wrapped collector unchanged and replaces null or any
 * non-String value with defaultValue.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class StringDefaultCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as? String) ?: defaultValue)
    }
}
