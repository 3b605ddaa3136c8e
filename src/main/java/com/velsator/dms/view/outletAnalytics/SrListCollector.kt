/*
 * Handles each state of the SR list request. Loading shows the progress dialog, and Success or
 * Error dismisses it. A success always refreshes the cached SR list in the view model, while the
 * fragment's srFalg decides whether the spinner opens.
 */
package com.velsator.dms.view.outletAnalytics

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.DmsSrListResponse

import kotlinx.coroutines.flow.FlowCollector

internal class SrListCollector (
    private val fragment: OutletAnalitycsFragment
) : FlowCollector<RequestState<DmsSrListResponse>> {
    override suspend fun emit(result: RequestState<DmsSrListResponse>) {
        when (result) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> fragment.progressDialog.show()
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // The response object is used directly as the item list, which requires
                // DmsSrListResponse to be a List of these items.
                val list = result.data as List<DmsSrListResponse.SrListOfDmsResponseItem>
                fragment.viewModel.cachedDealerSrList = list
                loge(fragment.srFalg,"flag out ")
                // The spinner opens only once per set flag. For example, the first success with
                // srFalg true shows it and clears the flag, and a later success only updates the
                // cache.
                if (fragment.srFalg) {
                    loge(fragment.srFalg,"flag in ")
                    fragment.showSrSpinner(list)
                    fragment.srFalg = false
                }
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                // Clearing the flag on error means a later success will not open the spinner until
                // the fragment sets srFalg again.
                fragment.srFalg = false
                toastyError(fragment, result.error)
            }
        }
    }
}
