/*
 * Maps each emitted list of district records to their districtName values, keeping order, and
 * forwards the result downstream; an empty list forwards an empty list.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.District
import kotlinx.coroutines.flow.FlowCollector

internal class DistrictSpinnerMapCollector(
    private val collector: FlowCollector<List<String>>
) : FlowCollector<List<District.Data>> {
    override suspend fun emit(value: List<District.Data>) {
        collector.emit(value.map { it.districtName })
    }
}
