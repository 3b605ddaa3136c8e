/*
 * Collects the dealer SR list request state for as long as the calling coroutine runs. When a
 * result arrives it closes the progress dialog, then either caches the response in the view model
 * or shows the error as a toast.
 */
package com.velsator.dms.view.grv

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.DmsSrListResponse

/**
 * File         : ObserveDealerSrList.kt
 * Purpose      : Observes dealer-wise SR list loading state and updates cache/dialog behavior.
 * Dependencies : DmsLiteViewModel dealerSrList, DmsSrListResponse state model, toastyError helper.
 * Platform / OS: Android (Kotlin)
 */
internal suspend fun GrvFragment.observeDealerSrList() {
    viewModel.dealerSrList.collect { state ->
        when (state) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> Unit
            is RequestState.Success -> {
                progressDialog.dismiss()
                // The cast throws if a success carries any other type.
                viewModel.cachedDealerSrList = state.data as DmsSrListResponse
            }
            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(state.error)
            }
        }
    }
}
