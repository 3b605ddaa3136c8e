/*
 * Decodes each upstream string as JSON into a Boolean, emitting fallback whenever decoding yields
 * null.
 */
package com.velsator.dms.view.collection

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class GsonBooleanDirectCollector(
    private val collector: FlowCollector<Boolean>,
    private val fallback: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The boxed Boolean class lets the result be null, as for null input or the JSON "null".
        val boolValue: Boolean? = Gson().fromJson(value as String?, Boolean::class.javaObjectType)
        collector.emit(boolValue ?: fallback)
    }
}
