/*
 * Decodes each upstream JSON text as a String, emitting the fallback when decoding gives null.
 */
package com.velsator.dms.view

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class GsonStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fallback: String
) : FlowCollector<T> {
    /**
     * For example, the JSON text "\"abc\"" decodes to abc, and a non-String value throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            Gson().fromJson(value as String?, String::class.java) ?: fallback
        )
    }
}
