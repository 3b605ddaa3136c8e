/*
 * Turns a flow of country lists into a flow of name lists: collecting it collects the source
 * through CountrySpinnerMapCollector, giving one name list per source emission.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CountrySpinnerNameFlow(
    private val source: Flow<List<Country.ReceiveData.Data>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(CountrySpinnerMapCollector(collector))
    }
}
