/*
 * Parses each upstream String as JSON, forwarding a String result or the fallback.
 */
package com.velsator.dms.view

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class GsonTypeCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fallback: String
) : FlowCollector<T> {
    /**
     * A new Gson is built per value; null input parses to null, and malformed JSON throws
     * JsonSyntaxException.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            Gson().fromJson<Any>(
                value as String?, GsonTypeToken().type
            ) as? String ?: fallback
        )
    }
}
