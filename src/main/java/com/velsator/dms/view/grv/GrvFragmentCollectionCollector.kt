/*
 * Drives the GRV screen's feedback for a collect request: loading shows the progress dialog, while
 * error and success dismiss it. A successful non-null response removes the selected rows from the
 * list and resets the selection state and count.
 */
package com.velsator.dms.view.grv

import androidx.paging.PagingData
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.dms.R
import kotlinx.coroutines.flow.FlowCollector

internal class GrvFragmentCollectionCollector(private val fragment: GrvFragment) : FlowCollector<RequestState<UploadResponse>> {
    override suspend fun emit(value: RequestState<UploadResponse>) {
        when (value) {
            is RequestState.Idle -> {}

            is RequestState.Loading -> {
                fragment.progressDialog.show()
            }

            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError("Error:" + value.error)
            }

            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // A null payload counts as failure and leaves the list and selection untouched.
                if (!value.data.isNotNull()) {
                    fragment
                        .toastyError(fragment.getString(R.string.failed_to_collect_items_please_try_again))
                    return
                }
                fragment
                    .toastySuccess(fragment.getString(R.string.collected_successfully))
                // Keep only the items that were not collected
                val remainingItem = fragment.adapter
                    .snapshot()
                    .items
                    .filter { !it.isSelected }
                // PagingData.from builds static data from the loaded snapshot, so pages not yet
                // loaded are not kept.
                fragment.adapter.submitData(PagingData.from(remainingItem))
                // The selection and the counter reset together so they stay in step with the list.
                fragment.viewModel.selectedGrv.clear()
                fragment.binding.tvSelectedCount.text = "0"
            }
        }
    }
}
