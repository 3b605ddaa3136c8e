/*
 * Collects the dealer mapping request state and closes the progress dialog on any result. On
 * success it caches the mapping rows in the view model, and on error it shows a toast.
 */
package com.velsator.dms.view.grv

import android.view.View

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.DmsDealerMappingListResponse

/**
 * File         : ObserveDealerMappingList.kt
 * Purpose      : Observes dealer mapping loading state and updates cache/dialog visibility.
 * Dependencies : DmsLiteViewModel dealerMappingList, RequestState wrapper, toastyError helper.
 * Platform / OS: Android (Kotlin)
 */
internal suspend fun GrvFragment.observeDealerMappingList() {
    viewModel.dealerMappingList.collect { state ->
        when (state) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> Unit
            is RequestState.Success -> {
                progressDialog.dismiss()
                // A null data list is cached as an empty list, so the size check below always sees
                // a list.
                viewModel.cachedDealerMappingList = (
                    (state.data as DmsDealerMappingListResponse)
                        .data
                        ?.toMutableList() ?: mutableListOf()
                )
                // The distributor spinner is hidden when zero or one mapping is cached, and
                // nothing here makes it visible again.
                if (viewModel.cachedDealerMappingList.size <= 1) {
                    binding.spinnerDistributor.visibility = View.GONE
                }
            }
            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(state.error)
            }
        }
    }
}
