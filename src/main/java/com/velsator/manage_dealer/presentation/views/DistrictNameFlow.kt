/*
 * Exposes a flow of district data lists as a flow of name lists by routing every value through
 * DistrictNameCollector.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.District
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistrictNameFlow(
    private val unsafeTransform: Flow<List<District.Data>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect call collects the source again.
        unsafeTransform.collect(DistrictNameCollector(collector))
    }
}
