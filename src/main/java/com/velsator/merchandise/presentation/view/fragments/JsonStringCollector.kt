/*
 * Decodes each upstream value as a JSON string with Gson and emits it downstream; a null result,
 * including one from a null input, becomes defaultValue.
 */
package com.velsator.merchandise.presentation.view.fragments

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class JsonStringCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val decoded = Gson().fromJson(value, String::class.java) ?: defaultValue
        collector.emit(decoded)
    }
}
