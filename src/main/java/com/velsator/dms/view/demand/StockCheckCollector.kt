/*
 * Stores each emitted stock-check flag on the fragment's view model, logs it and then notifies the
 * adapter that all data changed.
 */
package com.velsator.dms.view.demand

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

internal class StockCheckCollector(
    private val fragment: DealerDemandFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.viewModel.stockCheck = value
        loge(value, "CHECK_STOCK")
        fragment.adapter.notifyDataSetChanged()
    }
}
