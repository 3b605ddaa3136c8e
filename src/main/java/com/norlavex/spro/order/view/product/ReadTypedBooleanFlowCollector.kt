/*
 * Decodes each upstream JSON string into a Boolean with Gson and passes the result downstream.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class ReadTypedBooleanFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val default: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value that is not a String makes this cast throw ClassCastException.
        val json = value as String?
        // Anything that does not parse to a Boolean falls back to the default
        val result =
            (Gson().fromJson<Any?>(json, ReadTypedBooleanType().type) as? Boolean) ?: default
        downstream.emit(result)
    }
}
