/*
 * Ignores the emitted Boolean and treats each emission as a trigger. It recomputes stockOk for
 * every loaded order through the view model and pushes the result back as fixed paging data.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import androidx.paging.PagingData

import com.velsator.core.utils.loge
import com.velsator.dms.model.OrderHistory

import kotlinx.coroutines.flow.FlowCollector

// Re-evaluates the stock state of every loaded order and resubmits the list to the adapter.
internal class StockCheckCollector(private val fragment: UndeliveredListDmsFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        loge("called", tag = "STOCK_BUG_123 CHECK_STOCK")
        // An empty adapter has nothing to recheck, so it returns before snapshotting.
        if (fragment.adapter.itemCount <= 0) {
            return
        }
        // snapshot() holds only pages already loaded, and PagingData.from wraps that fixed list.
        fragment.adapter
            .snapshot()
            .items
            .map { dataItem ->
                val allItems = dataItem.items.toMutableList()
                val isOrderStockOk = fragment.viewModel.isOrderStockOk(allItems)
                dataItem.copy(isStockOk = isOrderStockOk)
            }.let { list ->
                fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, PagingData.from(list))
            }
    }
}
