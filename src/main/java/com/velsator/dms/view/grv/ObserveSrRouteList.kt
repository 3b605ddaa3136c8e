/*
 * Collects the SR route request state and dismisses the progress dialog when a result or error
 * arrives. It then caches the routes in the view model or toasts the error.
 */
package com.velsator.dms.view.grv

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.Route

/**
 * File         : ObserveSrRouteList.kt
 * Purpose      : Observes SR route loading state and updates route cache/dialog behavior.
 * Dependencies : DmsLiteViewModel srRouteList, RequestState wrapper, toastyError helper.
 * Platform / OS: Android (Kotlin)
 */
internal suspend fun GrvFragment.observeSrRouteList() {
    viewModel.srRouteList.collect { state ->
        when (state) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> Unit
            is RequestState.Success -> {
                progressDialog.dismiss()
                // Only the List part of this cast is checked at run time, so wrong element types
                // surface later, when an item is read as a Route.
                @Suppress("UNCHECKED_CAST")
                viewModel.cachedSrRouteList = (
                    (state.data as List<Route>)
                        .toMutableList()
                )
            }
            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(state.error)
            }
        }
    }
}
