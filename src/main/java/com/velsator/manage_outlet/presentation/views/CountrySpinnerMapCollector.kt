/*
 * Maps each emitted list of country records to their contName values, keeping order, and forwards
 * the result downstream; an empty list forwards an empty list.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Country
import kotlinx.coroutines.flow.FlowCollector

internal class CountrySpinnerMapCollector(
    private val collector: FlowCollector<List<String>>
) : FlowCollector<List<Country.ReceiveData.Data>> {
    override suspend fun emit(value: List<Country.ReceiveData.Data>) {
        collector.emit(value.map { it.contName })
    }
}
