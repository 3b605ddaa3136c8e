/*
 * Decodes each upstream String as JSON into the type from AroundMeMainFragmentGsonTypeToken,
 * forwarding the result or defaultValue when no String comes out.
 */
package com.velsator.search.view

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class AroundMeMainFragmentGsonTypeCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val gson = Gson()
        val type = AroundMeMainFragmentGsonTypeToken().type
        // A null value decodes to null and yields defaultValue, while malformed JSON makes Gson
        // throw out of emit.
        collector.emit(gson.fromJson<Any?>(value, type) as? String ?: defaultValue)
    }
}
