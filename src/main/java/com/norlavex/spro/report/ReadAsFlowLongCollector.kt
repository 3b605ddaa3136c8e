/*
 * Sends one string downstream per upstream Long? value, taken from a safe cast to String; a null
 * value, like a failed cast, yields defaultValue.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowLongCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Long?> {

    // Only String values pass the cast; anything else falls back to the default.
    override suspend fun emit(value: Long?) =
        collector.emit((value as? String) ?: defaultValue)
}
