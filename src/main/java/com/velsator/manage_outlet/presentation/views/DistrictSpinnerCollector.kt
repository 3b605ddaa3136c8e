/*
 * Turns each incoming batch of district records into a list of their districtName strings and
 * sends it to the wrapped collector.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.District
import kotlinx.coroutines.flow.FlowCollector

class DistrictSpinnerCollector(private val collector: FlowCollector<List<String>>): FlowCollector<List<District.Data>> {
    override suspend fun emit(value: List<District.Data>) {
        // Order is kept, so name i matches record i, and an empty batch forwards an empty list.
        val newValues = value.map { it.districtName }
        collector.emit(newValues)
    }
}
