/*
 * Decodes each incoming JSON text with a fresh Gson against the String type token; a null input
 * decodes to null and yields defaultValue, while malformed JSON throws out of emit.
 */
package com.norlavex.spro.report

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowGsonCollector(private val downstream: FlowCollector<String>, private val defaultValue: String) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(Gson().fromJson<Any?>(value, ReadAsFlowGsonTypeToken().type).let { it as? String } ?: defaultValue)
    }
}
