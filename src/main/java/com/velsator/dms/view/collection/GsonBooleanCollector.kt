/*
 * Parses each upstream value as JSON text into a Boolean. The value must be a String or null, or
 * the cast throws. For example, "false" gives false, while "null" or a null value gives fallback.
 */
package com.velsator.dms.view.collection

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class GsonBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val fallback: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // JSON değeri TypeToken tipiyle çözülür, Boolean değilse varsayılan kullanılır
        val boolValue = Gson().fromJson<Any?>(
            value as String?,
            BooleanTypeToken().type
        ) as? Boolean
        // Malformed JSON throws from fromJson before this emit is reached.
        collector.emit(boolValue ?: fallback)
    }
}
