/*
 * Handles each dealer-mapping request state for the outlet fragment. Errors dismiss the progress
 * dialog and toast the message. Success dismisses it, caches the list on the view model and may
 * hide the distributor spinner. Idle and Loading do nothing here.
 */
package com.velsator.dms.view.counterSale

import android.view.View
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.DmsDealerMappingListResponse
import kotlinx.coroutines.flow.FlowCollector

class DealerMappingCollector(private val fragment: CounterSaleOutletFragment):FlowCollector<RequestState<DmsDealerMappingListResponse>>{
    override suspend fun emit(value: RequestState<DmsDealerMappingListResponse>) {
        when(value){
            is RequestState.Error -> {
                fragment.apply {
                    progressDialog.dismiss()
                    toastyError(value.error)
                }
            }
            is RequestState.Idle -> {}
            is RequestState.Loading -> {}
            is RequestState.Success -> {
                fragment.apply {
                    progressDialog.dismiss()
                    // A null list becomes an empty cache, so the check below sees zero and hides
                    // the spinner.
                    viewModel.cachedDealerMappingList =
                        value.data.data?.toMutableList() ?: mutableListOf()
                    // A single distributor needs no selector
                    if (viewModel.cachedDealerMappingList.size <= 1){
                        binding.spinnerDistributor.visibility = View.GONE
                    }
                }


            }
        }
    }
}
