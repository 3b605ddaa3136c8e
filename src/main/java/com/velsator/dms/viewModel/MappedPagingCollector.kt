/*
 * Rewrites each GRV history page before passing it downstream, splitting every item's ordered
 * quantity into cases and units and prefilling the received quantity.
 */
package com.velsator.dms.viewModel

import androidx.paging.PagingData
import androidx.paging.map

import com.velsator.dms.model.GrvHistoryResponse

import kotlinx.coroutines.flow.FlowCollector

class MappedPagingCollector(
    private val collector: FlowCollector<PagingData<GrvHistoryResponse.Data>>
) : FlowCollector<PagingData<GrvHistoryResponse.Data>> {

    override suspend fun emit(value: PagingData<GrvHistoryResponse.Data>) {
        val transformed = value.map { data ->
            val updatedItems = data.items.map { item ->
                // Split the ordered quantity into whole cases and leftover units
                val cases  = item.ORDDQNTY.div(item.itemFactor)
                // For example, an ordered quantity of 25 with a factor of 12 gives 2 cases and 1
                // unit.
                val units  = item.ORDDQNTY.rem(item.itemFactor)
                // The received quantity is set to the full ordered quantity, and the ordered
                // quantity stays unchanged.
                item.copy(
                    ORDDQNTY = item.ORDDQNTY,
                    RCVDQNTY = item.ORDDQNTY,
                    cases=  cases ,
                    units = units
                )
            }
            data.copy(items = updatedItems)
        }
        collector.emit(transformed)
    }
}
