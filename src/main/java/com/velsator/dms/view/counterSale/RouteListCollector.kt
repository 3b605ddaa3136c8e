/*
 * Handles each route-list request state for the outlet fragment. Loading shows the progress
 * dialog, and Error dismisses it and toasts the message. Success dismisses it and caches the
 * routes on the view model.
 */
package com.velsator.dms.view.counterSale

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.Route
import kotlinx.coroutines.flow.FlowCollector

class RouteListCollector(private val fragment:CounterSaleOutletFragment): FlowCollector<RequestState<List<Route>>>{
    override suspend fun emit(value: RequestState<List<Route>>) {
       when(value){
           is RequestState.Error -> {
               fragment.apply {
                   progressDialog.dismiss()
                   toastyError(value.error)
               }
           }
           is RequestState.Idle -> {}
           is RequestState.Loading -> {fragment.progressDialog.show()}
           is RequestState.Success -> fragment.apply {
               progressDialog.dismiss()
               // toMutableList makes a new list, so edits to the cache never touch the emitted
               // one.
               viewModel.cachedSrRouteList = value.data.toMutableList()
            }
       }
    }

}
