/*
 * Parses each upstream value as JSON into a Boolean with Gson and forwards it, using the default
 * when parsing gives null or a non-Boolean.
 */
package com.velsator.dms.view.demand

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

/** Decodes a DataStore JSON string via a [TypeToken] to [Boolean], falling back to [defaultValue]. */
internal class BooleanGsonCollector(
    private val downstream: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val jsonString = value as String?
        val type = object : TypeToken<Boolean?>() {}.type
        // A null string parses to null, so defaultValue is emitted, while "true" yields true.
        downstream.emit(Gson().fromJson<Any>(jsonString, type) as? Boolean ?: defaultValue)
    }
}
