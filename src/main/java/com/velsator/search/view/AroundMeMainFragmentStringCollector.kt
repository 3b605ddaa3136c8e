/*
 * Parses each upstream value as a JSON string with a new Gson for every item, so "\"abc\"" becomes
 * abc, and sends defaultValue when the value or result is null.
 */
package com.velsator.search.view

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class AroundMeMainFragmentStringCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val gson = Gson()
        collector.emit(gson.fromJson(value, String::class.java) ?: defaultValue)
    }
}
