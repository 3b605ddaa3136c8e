/*
 * Reacts to each state of the stock-update request by dismissing the fragment's progress dialog
 * and showing a toast. On a successful upload it also clears the selected orders and reloads the
 * item stock and list data.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.dms.R
import kotlinx.coroutines.flow.FlowCollector

class UpdateStockCollector(
    private val fragment: DeliveredListDmsFragment
) : FlowCollector<RequestState<UploadResponse>> {

    /**
     * Idle and Loading do nothing, so whoever starts the request must already show the progress
     * dialog. Both terminal states dismiss it, and a failed upload reports the server's message.
     */
    override suspend fun emit(value: RequestState<UploadResponse>) {
        when (value) {
            is RequestState.Idle -> {}
            is RequestState.Loading -> {}
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                val data = value.data
                if (data.success) {
                    fragment.toastySuccess(fragment.getString(R.string.stock_updated_successfully))
                    fragment.viewModel.selectedOrders.clear()
                    fragment.viewModel.getDMItemStock()
                    fragment.fetchInitialData()
                } else {
                    fragment.toastyError(data.message)
                }
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                val error = value.error
                fragment.toastyError(error)
            }
        }
    }
}
