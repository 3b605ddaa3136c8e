/*
 * Turns a flow of district lists into a flow of name lists: collecting it collects the source
 * through DistrictSpinnerMapCollector, giving one name list per source emission.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.District
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DistrictSpinnerNameFlow(
    private val source: Flow<List<District.Data>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(DistrictSpinnerMapCollector(collector))
    }
}
