/*
 * Receives each region list from upstream and forwards its eprgName values downstream, keeping the
 * same size and order.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Region
import kotlinx.coroutines.flow.FlowCollector

class RegionNamesCollector(private val collector: FlowCollector<List<String>>) : FlowCollector<List<Region.Data>> {
    override suspend fun emit(value: List<Region.Data>) {
        collector.emit(value.map { it.eprgName })
    }
}
