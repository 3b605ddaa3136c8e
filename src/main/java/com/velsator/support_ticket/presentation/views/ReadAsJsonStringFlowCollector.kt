/*
 * Decodes each incoming JSON text straight to a String and emits it downstream, or the default
 * value.
 */
package com.velsator.support_ticket.presentation.views

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ReadAsJsonStringFlowCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val defaultValue: Any?
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Null input decodes to null, so it falls through to the default.
        val role = Gson().fromJson<String>(value, String::class.java)
        collector.emit(role ?: defaultValue)
    }
}
