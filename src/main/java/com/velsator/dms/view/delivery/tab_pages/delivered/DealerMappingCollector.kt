/*
 * Stores dealer mapping results from the view model's flow in its cache. A null data list becomes
 * an empty list, so the size check then sees 0. With at most one mapping, the distributor spinner
 * is hidden, and this collector never makes it visible again. Errors dismiss the dialog and show a
 * toast. Loading and idle states are ignored.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

import android.view.View
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.DmsDealerMappingListResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DealerMappingCollector(
    private val fragment: DeliveredListDmsFragment
) : FlowCollector<RequestState<DmsDealerMappingListResponse>> {

    override suspend fun emit(value: RequestState<DmsDealerMappingListResponse>) {
        when (value) {
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                fragment.viewModel.cachedDealerMappingList = value.data.data?.toMutableList() ?: ArrayList()
                if (fragment.viewModel.cachedDealerMappingList.size <= 1)
                    fragment.binding.spinnerDistributor.visibility = View.GONE
            }

            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }

            is RequestState.Loading, is RequestState.Idle -> Unit
        }
    }
}
