/*
 * Decodes each incoming JSON text and forwards it downstream only if it decoded to a string,
 * otherwise the default.
 */
package com.velsator.support_ticket.presentation.views

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

class ReadAsDecodedJsonFlowCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val defaultValue: Any?
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // For example, "\"admin\"" gives admin, but "42" decodes to a Double, fails the cast and
        // yields the default.
        val role = Gson().fromJson<Any>(value, object : TypeToken<Any>() {}.type) as? String
        collector.emit(role ?: defaultValue)
    }
}
