/*
 * Wraps a string collector so it accepts nullable Boolean values and sends each value's text
 * downstream, or the stored default string for null.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanStringCollector(
    private val collector: FlowCollector<String>,
    private val default: String
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        collector.emit(value?.toString() ?: default)
    }
}
