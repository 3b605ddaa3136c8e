/*
 * Sends one string downstream per upstream Int? value, taken from a safe cast to String; a null
 * value, like a failed cast, yields defaultValue.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowIntCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Int?> {

    // Only String values pass the cast; anything else falls back to the default.
    override suspend fun emit(value: Int?) =
        collector.emit((value as? String) ?: defaultValue)
}
