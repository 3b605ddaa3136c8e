/*
 * Sits between the undelivered-order source and a downstream collector, passing on each PagingData
 * after mapping every order through UndeliveredOrderStockTransform.
 */
package com.velsator.dms.viewModel

import androidx.paging.PagingData
import androidx.paging.map
import com.velsator.dms.model.OrderHistory
import kotlinx.coroutines.flow.FlowCollector

internal class UndeliveredOrderMapCollector(
    private val downstream: FlowCollector<PagingData<OrderHistory.Data>>,
    private val viewModel: DmsLiteViewModel,
) : FlowCollector<PagingData<OrderHistory.Data>> {
    override suspend fun emit(value: PagingData<OrderHistory.Data>) {
        downstream.emit(
            value = value.map(
                transform = UndeliveredOrderStockTransform(
                    viewModel = viewModel
                )
            )
        )
    }
}
