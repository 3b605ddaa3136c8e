/*
 * Copies each successful SR route list into a mutable list and stores it through
 * setCachedSrRouteList, dismissing the progress dialog on success or error. Errors also show a
 * toast. Idle and loading states are ignored, so this collector never opens the dialog.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.Route
import kotlinx.coroutines.flow.FlowCollector

internal class SrRouteCollector(
    private val fragment: DeliveredListDmsFragment
) : FlowCollector<RequestState<List<Route>>> {

    override suspend fun emit(value: RequestState<List<Route>>) {
        when (value) {
            is RequestState.Idle, is RequestState.Loading -> Unit

            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                fragment.viewModel.cachedSrRouteList = value.data.toMutableList()
            }

            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }
        }
    }
}
