/*
 * Wraps a source of undelivered-order pages so that each collector receives them already passed
 * through the stock and selection mapping.
 */
package com.velsator.dms.viewModel

import androidx.paging.PagingData
import com.velsator.dms.model.OrderHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UndeliveredOrderMapFlow(
    private val source: Flow<PagingData<OrderHistory.Data>>,
    private val viewModel: DmsLiteViewModel,
) : Flow<PagingData<OrderHistory.Data>> {
    override suspend fun collect(collector: FlowCollector<PagingData<OrderHistory.Data>>) {
        // Each call to collect starts a new collection of the source, wrapping the caller's
        // collector.
        source.collect(
            collector = UndeliveredOrderMapCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
