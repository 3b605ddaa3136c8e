/*
 * Reacts to each state of the dealer mapping request. Idle and Loading are ignored, so this
 * collector never shows the progress dialog itself. Success and Error both dismiss it. On success
 * the mappings are cached in the view model, and on error the error is shown as a toast.
 */
package com.velsator.dms.view.outletAnalytics

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.DmsDealerMappingListResponse

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

internal class DealerMappingCollector (
    private val fragment: OutletAnalitycsFragment
) : FlowCollector<RequestState<DmsDealerMappingListResponse>> {
    override suspend fun emit(result: RequestState<DmsDealerMappingListResponse>) {
        when (result) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> Unit
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // A null payload becomes an empty list, so the cache is never null and the size
                // check below sees 0 in that case.
                fragment.viewModel.cachedDealerMappingList = result.data.data?.toMutableList() ?: mutableListOf()
                //hide the distributor spinner if the users found only single  distributor
                if (fragment.viewModel.cachedDealerMappingList.size <= 1) {
                    // Only hides the spinner; no branch here makes it visible again.
                    fragment.binding.spinnerDistributor.visibility = View.GONE
                }
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                toastyError(fragment, result.error)
            }
        }
    }
}
