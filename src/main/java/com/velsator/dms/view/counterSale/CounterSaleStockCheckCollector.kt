/*
 * Flow collector that stores each stock-check flag in the fragment's view model, logs it and
 * redraws every adapter row.
 */
package com.velsator.dms.view.counterSale

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

class CounterSaleStockCheckCollector(private val fragment: CounterSaleOrderDialogFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.viewModel.stockCheck = value
        loge(value, "CHECK_STOCK")
        fragment.adapter.notifyDataSetChanged()
    }
}
