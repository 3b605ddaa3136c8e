/*
 * Logs a page of undelivered orders as JSON, then emits it to the view model's _dataUndelivered
 * flow.
 */
package com.velsator.dms.viewModel

import androidx.paging.PagingData
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson
import com.velsator.dms.model.OrderHistory

suspend fun DmsLiteViewModel.emitUndelivered(data: PagingData<OrderHistory.Data>) {
    data.toJson().loge("_dataUndelivered")
    _dataUndelivered.emit(data)
}
