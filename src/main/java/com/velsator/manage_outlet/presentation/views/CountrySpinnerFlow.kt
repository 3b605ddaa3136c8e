/*
 * Presents a flow of country record lists as a flow of name lists, converting each emission while
 * it is collected.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountrySpinnerFlow(private val flow: Flow<List<Country.ReceiveData.Data>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect call collects the source flow again through a fresh CountrySpinnerCollector
        // wrapping the caller's collector.
        flow.collect(CountrySpinnerCollector(collector))
    }
}
