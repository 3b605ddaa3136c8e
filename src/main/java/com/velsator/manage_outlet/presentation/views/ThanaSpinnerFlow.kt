/*
 * Exposes a Thana data flow as name lists: each collect starts the source flow and maps every
 * emission through ThanaMapper.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Thana
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThanaSpinnerFlow(private val flow: Flow<List<Thana.Data>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flow.collect(ThanaMapper(collector))
    }
}
