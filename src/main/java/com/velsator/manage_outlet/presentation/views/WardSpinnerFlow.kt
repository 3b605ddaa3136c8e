/*
 * Exposes a Ward data flow as name lists: every collect re-collects the source through WardMapper.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Ward
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WardSpinnerFlow(private val flow: Flow<List<Ward.Data>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flow.collect(WardMapper(collector))
    }
}
