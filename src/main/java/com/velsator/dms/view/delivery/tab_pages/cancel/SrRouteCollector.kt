/*
 * On success, copies the route list into the view model's mutable cache. On success or error, it
 * dismisses the fragment's progress dialog and shows any error as a toast.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.Route
import kotlinx.coroutines.flow.FlowCollector

class SrRouteCollector(private val fragment: CanceleedListDmsFragment) : FlowCollector<RequestState<List<Route>>> {
    override suspend fun emit(value: RequestState<List<Route>>) {
        when (value) {
            is RequestState.Idle -> {}
            is RequestState.Loading -> { }
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // toMutableList gives the cache its own list, separate from the emitted one.
                fragment.viewModel.cachedSrRouteList = value.data.toMutableList()
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }
        }
    }
}
