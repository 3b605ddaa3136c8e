/*
 * Pushes an already transformed page stream into the view model's grv list flow, suspending until
 * emitted.
 */
package com.velsator.dms.viewModel

import androidx.paging.PagingData

import com.velsator.dms.model.GrvHistoryResponse

class GrvListEmitter(
    private val model: DmsLiteViewModel
) {
    suspend operator fun invoke(mapped: PagingData<GrvHistoryResponse.Data>) {

        model._grvList.emit(mapped)
    }
}
