/*
 * Forwards each upstream string downstream unchanged, and substitutes the default whenever the
 * upstream value is null.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class StringValueCollector(private val collector: FlowCollector<String>, private val defaultValue: String) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(value ?: defaultValue)
    }
}
