/*
 * Handles each SR-list request state for the outlet fragment: Loading shows the progress dialog,
 * and the other outcomes dismiss it. Success always refreshes the view model's cached list but
 * opens the SR spinner only when srFalg is set.
 */
package com.velsator.dms.view.counterSale

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.DmsSrListResponse
import kotlinx.coroutines.flow.FlowCollector

class SrListCollector(private val fragment:CounterSaleOutletFragment):FlowCollector< RequestState<DmsSrListResponse>>{
    override suspend fun emit(value: RequestState<DmsSrListResponse>) {
        when(value){
            is RequestState.Error -> {
                fragment.apply {
                    srFalg = false
                    progressDialog.dismiss()
                    toastyError(value.error)
                }
            }
            is RequestState.Idle -> {}
            is RequestState.Loading -> {fragment.progressDialog.show()}
            is RequestState.Success ->{
                fragment.apply {
                    progressDialog.dismiss()
                    viewModel.cachedDealerSrList = value.data
                    if(srFalg){
                        showSrSpinner(value.data)
                        // Clearing the flag here, as the error branch also does, means later
                        // emissions only refresh the cache until the flag is set again.
                        srFalg = false
                    }

                }

            }
        }
    }
}
