/*
 * Handles each state of an upload flow for the fragment it is given. When an upload succeeds, it
 * shows a toast, clears the selected dues, calls getDMItemStock and reloads through
 * fetchInitialData. Every other outcome dismisses the dialog and shows an error toast. Idle and
 * Loading are ignored.
 */
package com.velsator.dms.view.collection

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.dms.R
import kotlinx.coroutines.flow.FlowCollector

internal class CollectionDmsUploadCollector(private val fragment: CollectionDmsFragment)
    : FlowCollector<RequestState<UploadResponse>> {
    override suspend fun emit(value: RequestState<UploadResponse>) {
        when (value) {
            is RequestState.Idle -> {}

            is RequestState.Loading -> {}

            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                val upload = value.data
                // success is compared with true, so a null flag counts as failure and
                // upload.message is shown.
                if (upload.success == true) {
                    fragment.toastySuccess(fragment.getString(R.string.stock_updated_successfully))
                    fragment.viewModel.selectedDues.clear()
                    fragment.viewModel.getDMItemStock()
                    fragment.fetchInitialData()
                } else {
                    fragment.toastyError(message = upload.message)
                }
            }

            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(message = value.error)
            }
        }
    }
}
