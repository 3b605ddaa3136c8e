/*
 * Parses each incoming string as JSON into a Boolean and forwards it to the wrapped collector.
 */
package com.velsator.dms.view.doCreation

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class StringToBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        // A JSON null yields the default value.
        collector.emit(Gson().fromJson(value, Boolean::class.java) ?: defaultValue)
    }
}
