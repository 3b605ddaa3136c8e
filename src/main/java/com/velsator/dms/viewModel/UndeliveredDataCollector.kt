/*
 * Final collector for the undelivered-orders stream: each PagingData is logged as JSON, then
 * emitted into the view model's _dataUndelivered flow.
 */
package com.velsator.dms.viewModel

import androidx.paging.PagingData
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson
import com.velsator.dms.model.OrderHistory
import kotlinx.coroutines.flow.FlowCollector

internal class UndeliveredDataCollector(private val viewModel: DmsLiteViewModel) : FlowCollector<PagingData<OrderHistory.Data>> {
    override suspend fun emit(data: PagingData<OrderHistory.Data>) {
        loge(toJson(data), "_dataUndelivered")
        this.viewModel._dataUndelivered.emit(value = data)
    }
}
