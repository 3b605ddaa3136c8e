/*
 * Presents a flow of ward lists as a flow of ward name lists, handing each upstream emission to a
 * WardNamesCollector.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Ward
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WardNamesFlow(private val upstream: Flow<List<Ward.Data>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(WardNamesCollector(collector))
    }
}
