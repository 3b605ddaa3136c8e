/*
 * Parses each upstream value as JSON straight into Boolean with Gson, without a TypeToken, and
 * forwards the result downstream.
 */
package com.velsator.dms.view.demand

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/** Decodes a plain JSON string (`"true"`/`"false"`) to [Boolean], falling back to [defaultValue]. */
internal class BooleanGsonDirectCollector(
    private val downstream: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val jsonString = value as String?
        downstream.emit(Gson().fromJson(jsonString, Boolean::class.java) ?: defaultValue)
    }
}
