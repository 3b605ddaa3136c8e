/*
 * Wraps a flow of thana lists so each collector gets name lists instead, with every emission
 * converted by a ThanaNamesCollector.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Thana
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThanaNamesFlow(private val upstream: Flow<List<Thana.Data>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(ThanaNamesCollector(collector))
    }
}
