/*
 * Passes dealer SR list results from the view model's flow to setCachedDealerSrList, dismissing
 * the progress dialog on success or error. Errors also show a toast. Idle and loading states
 * change nothing, so this collector never shows the dialog itself.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.DmsSrListResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DealerSrCollector(
    private val fragment: DeliveredListDmsFragment
) : FlowCollector<RequestState<DmsSrListResponse>> {

    override suspend fun emit(value: RequestState<DmsSrListResponse>) {
        when (value) {
            is RequestState.Idle, is RequestState.Loading -> Unit

            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                fragment.viewModel.cachedDealerSrList = value.data
            }

            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }
        }
    }
}
