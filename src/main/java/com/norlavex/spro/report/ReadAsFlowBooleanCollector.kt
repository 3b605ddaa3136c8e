/*
 * Receives each nullable Boolean from the source and emits exactly one string downstream, the
 * value's text; a null value yields defaultValue.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowBooleanCollector(private val downstream: FlowCollector<String>, private val defaultValue: String) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        downstream.emit(value?.toString() ?: defaultValue)
    }
}
