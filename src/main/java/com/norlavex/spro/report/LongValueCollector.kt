/*
 * Forwards exactly one String downstream for every nullable Long received, null included, and uses
 * the default when the cast yields nothing.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class LongValueCollector(private val collector: FlowCollector<String>, private val defaultValue: String) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // A non-string value never passes the cast, so the default is emitted
        collector.emit(value as? String ?: defaultValue)
    }
}
