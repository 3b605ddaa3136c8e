/*
 * Wraps a downstream collector so that each nullable string passes through unchanged, with null
 * replaced by defaultValue.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class StringOrDefaultCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(value as? String ?: defaultValue)
    }
}
