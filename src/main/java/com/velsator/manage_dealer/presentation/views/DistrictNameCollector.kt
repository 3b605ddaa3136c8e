/*
 * Adapts a collector of string lists to accept district data lists, forwarding each entry's
 * districtName.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.District
import kotlinx.coroutines.flow.FlowCollector

class DistrictNameCollector(
    private val unsafeFlow: FlowCollector<List<String>>
) : FlowCollector<List<District.Data>> {
    override suspend fun emit(value: List<District.Data>) {
        // Order is kept, and an empty list is forwarded as an empty list.
        unsafeFlow.emit(value.map { it.districtName })
    }
}
