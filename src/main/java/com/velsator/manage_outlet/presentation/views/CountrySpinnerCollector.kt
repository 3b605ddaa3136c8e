/*
 * Turns each incoming batch of country records into a list of their contName strings and sends it
 * to the wrapped collector.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Country
import kotlinx.coroutines.flow.FlowCollector

class CountrySpinnerCollector(private val collector: FlowCollector<List<String>>): FlowCollector<List<Country.ReceiveData.Data>> {
    override suspend fun emit(value: List<Country.ReceiveData.Data>) {
        // Order is kept, so index i of the names matches record i, and an empty batch forwards an
        // empty list.
        val newValues = value.map { it.contName }
        collector.emit(newValues)
    }
}
