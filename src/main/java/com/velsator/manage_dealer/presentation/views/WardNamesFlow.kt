/*
 * Wraps a flow of Ward.Data lists as a Flow of ward-name lists. The mapping happens inside
 * WardNamesCollector, so no work is done until something collects.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.Ward
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper class for a flow of lists of `Ward.Data` objects, allowing transformation into a flow of ward names.
 */
class WardNamesFlow(
    /**
     * The source flow of lists of `Ward.Data` objects.
     */
    private val source: Flow<List<Ward.Data>>
) : Flow<List<String>> {

    /**
     * Collects the source flow of lists of `Ward.Data` objects and emits a flow of ward names.
     * @param collector The collector to collect the flow of ward names.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Source values reach the collector in order and without buffering. Cancellation, or an
        // error on either side, ends this collect call.
        source.collect(WardNamesCollector(collector))
    }
}
