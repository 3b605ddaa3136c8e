/*
 * Handles the upload result by first dismissing the progress dialog. A successful response shows a
 * success toast, clears the selected cancelled orders, requests item stock again and reloads the
 * fragment's initial data. A failed response or an error only shows a toast, so the selection is
 * kept.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.dms.R
import kotlinx.coroutines.flow.FlowCollector

class UploadStateCollector(private val fragment: CanceleedListDmsFragment) : FlowCollector<RequestState<UploadResponse>> {
    override suspend fun emit(value: RequestState<UploadResponse>) {
        when (value) {
            is RequestState.Idle -> {}
            is RequestState.Loading -> {}
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                val data = value.data
                if (data.success) {
                    fragment.toastySuccess(fragment.getString(R.string.stock_updated_successfully))
                    // The selection is cleared before the refetch so that the reloaded list starts
                    // with no orders selected.
                    fragment.viewModel.selectedCancelledOrders.clear()
                    fragment.viewModel.getDMItemStock()
                    fragment.fetchInitialData()
                } else {
                    fragment.toastyError(data.message)
                }
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }
        }
    }
}
