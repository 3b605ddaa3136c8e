/*
 * Wraps a string collector so it accepts nullable Boolean values and sends the stored default
 * string downstream for each value it receives.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanStringCollector(
    private val collector: FlowCollector<String>,
    private val default: String
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // A Boolean value is never a String, so the default is what gets emitted
        collector.emit((value as? String) ?: default)
    }
}
