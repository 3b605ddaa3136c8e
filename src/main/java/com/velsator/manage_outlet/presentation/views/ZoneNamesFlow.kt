/*
 * Turns a flow of zone data lists into a flow of name lists, mapping each emitted list to its
 * epznName values in the same order.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Zone

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoneNamesFlow(
    private val flow: Flow<List<Zone.Data>>
) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flow.collect { list ->
            collector.emit(list.map { it.epznName })
        }
    }
}
