/*
 * Collects submit results from the view model and shows progress while loading. It shows a toast
 * on success or error.
 */
package com.velsator.work_note.view

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess

internal class SubmitAssetObserver(
    private val fragment: AssetTrackingFragment
) {
    suspend fun observe() {
        with(fragment) {
            viewModel.submitAsset.collect { state ->

                when (state) {
                    is RequestState.Idle -> {}

                    is RequestState.Loading -> progressDialog.show()
                    is RequestState.Success -> {
                        progressDialog.dismiss()
                        toastySuccess(state.data.message)
                        // Reloads data for the outlet in selectedOutlet, which
                        // OutletSelectedAction sets. The local asset data is cleared only after
                        // this request is started.
                        fetchData(viewModel.selectedOutlet.outletId)
                        viewModel.clearAssetData()
                    }

                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(state.error)
                    }
                }
            }
        }
    }
}
