/*
 * On success, stores the dealer SR list response in the view model's cache. On success or error,
 * it dismisses the fragment's progress dialog and shows any error as a toast. Idle and loading
 * states change nothing.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.DmsSrListResponse
import kotlinx.coroutines.flow.FlowCollector

class DealerSrListCollector(private val fragment: CanceleedListDmsFragment) : FlowCollector<RequestState<DmsSrListResponse>> {
    override suspend fun emit(value: RequestState<DmsSrListResponse>) {
        when (value) {
            is RequestState.Idle -> {}
            is RequestState.Loading -> { }
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                val data = value.data
                // The whole response object is cached and replaces any earlier value.
                fragment.viewModel.cachedDealerSrList = data
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }
        }
    }
}
