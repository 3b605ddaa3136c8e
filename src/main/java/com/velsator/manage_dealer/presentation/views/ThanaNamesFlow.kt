/*
 * Presents a flow of Thana.Data lists as a flow of thana-name lists, doing the mapping through
 * ThanaNamesCollector on each collection.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.Thana
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper class for a flow that emits lists of Thana names.
 */
class ThanaNamesFlow(
    /**
     * The flow of lists of Thana.Data.
     */
    private val source: Flow<List<Thana.Data>>
) : Flow<List<String>> {

    /**
     * Collect the flow and emit the Thana names to the given collector.
     * @param collector The collector to emit the Thana names.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect call collects source anew, and exceptions from source pass straight to the
        // caller.
        source.collect(ThanaNamesCollector(collector))
    }
}
