/*
 * Exposes a flow of country data lists as a flow of name lists by routing every value through
 * CountryNameCollector.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountryNameFlow(
    private val unsafeTransform: Flow<List<Country.ReceiveData.Data>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect call collects the source again.
        unsafeTransform.collect(CountryNameCollector(collector))
    }
}
