/*
 * On success, caches the dealer mapping list in the view model and hides the distributor spinner
 * when there is at most one mapping. On error, it dismisses the progress dialog and shows a toast.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import android.view.View
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.DmsDealerMappingListResponse
import kotlinx.coroutines.flow.FlowCollector

class DealerMappingCollector(private val fragment: CanceleedListDmsFragment) : FlowCollector<RequestState<DmsDealerMappingListResponse>> {
    override suspend fun emit(value: RequestState<DmsDealerMappingListResponse>) {
        when (value) {
            is RequestState.Idle -> {}
            is RequestState.Loading -> { }
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                val data = value.data
                // A null data list becomes an empty mutable list, so the size check below never
                // sees null.
                fragment.viewModel.cachedDealerMappingList = (data.data?.toMutableList() ?: mutableListOf())

                // With zero or one mapping the spinner is set to GONE, and nothing here makes it
                // visible again.
                if (fragment.viewModel.cachedDealerMappingList.size <= 1) {
                    fragment.binding.spinnerDistributor.visibility = View.GONE
                }
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }
        }
    }
}
