/*
 * Sits between a source of JSON strings and a typed downstream collector, decoding once for every
 * emitted value.
 */
package com.velsator.dms.view.counterSale

import com.google.gson.Gson

import java.lang.reflect.Type

import kotlinx.coroutines.flow.FlowCollector

// Parses the stored JSON and falls back to the default unless it yields a Boolean
class GsonTypedCollector(
    private val collector: FlowCollector<Any?>,
    private val defaultValue: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-String value throws ClassCastException here, while null passes through.
        val json = value as String?
        val type: Type = ParsedTypeToken().type
        // Null input yields null; JSON true or false yields a Boolean; "1" yields a Double, which
        // then takes the default.
        val parsed: Any? = Gson().fromJson(json, type)
        collector.emit(parsed as? Boolean ?: defaultValue)
    }
}
