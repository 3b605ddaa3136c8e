/*
 * Parses each upstream String as JSON with Gson and emits the result if it is a Boolean, otherwise
 * defaultValue.
 */
package com.velsator.dms.view.doCreation

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class JsonBooleanCollector(
    private val downstream: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        val json = value as String?
        val type: Type = JsonBooleanTypeToken().type
        // A new Gson is built for every value. For example, the text "false" emits false even when
        // defaultValue is true.
        val parsed: Any? = Gson().fromJson(json, type)
        val result =
            if (parsed is Boolean) parsed
            else defaultValue

        downstream.emit(result)
    }
}
