/*
 * Turns stock-update request states into UI feedback. A final result dismisses the progress dialog
 * and shows a toast. After a successful update it resets the selection and reloads stock and list
 * data.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.dms.R

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateStockCollector(private val fragment: UndeliveredListDmsFragment) :
    FlowCollector<RequestState<UploadResponse>> {
    override suspend fun emit(value: RequestState<UploadResponse>) {
        when (value) {
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }

            is RequestState.Idle, is RequestState.Loading -> {}
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                val data = value.data
                // A Success response can still report failure through its success flag, shown as
                // an error toast.
                if (data.success) {
                    fragment.toastySuccess(fragment.context?.resources?.getString(R.string.stock_updated_successfully))
                    // Selection is cleared and select-all unchecked before refetching, so no stale
                    // order stays selected.
                    fragment.viewModel.selectedOrders.clear()
                    fragment.binding.selectAllCheckbox.isChecked = false
                    fragment.viewModel.getDMItemStock()
                    fragment.fetchData()
                } else {
                    fragment.toastyError(data.message)
                }
            }
        }
    }
}
