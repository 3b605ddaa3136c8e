/*
 * Handles each state of the SR route request. Loading shows the progress dialog, and Success or
 * Error dismisses it. A success caches the routes in the view model, and an error is shown as a
 * toast.
 */
package com.velsator.dms.view.outletAnalytics

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.Route

import kotlinx.coroutines.flow.FlowCollector

internal class SrRouteListCollector (
    private val fragment: OutletAnalitycsFragment
) : FlowCollector<RequestState<List<Route>>> {
    override suspend fun emit(result: RequestState<List<Route>>) {
        when (result) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> {
                fragment.progressDialog.show()
            }
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // toMutableList makes a new list, so later edits to the cache leave result.data
                // unchanged.
                fragment.viewModel.cachedSrRouteList = result.data.toMutableList()
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                toastyError(fragment, result.error)
            }
        }
    }
}
