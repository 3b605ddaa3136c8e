/*
 * Handles route request states as a flow collector bound to one fragment, caching the routes on
 * success and reporting errors.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.dms.model.Route

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the fragment so that each emission can reach its dialog, its view model and its toast
 * helper.
 */
internal class SrRouteCollector(private val fragment: UndeliveredListDmsFragment) :
            FlowCollector<RequestState<List<Route>>> {
            override suspend fun emit(value: RequestState<List<Route>>) {
                when (value) {
                    is RequestState.Idle -> {}

                    is RequestState.Loading -> {}

                    is RequestState.Success -> {
                        fragment.progressDialog.dismiss()

                        // Copies the routes into a new mutable list, so the cache can be edited
                        // without changing the emitted list.
                        fragment.viewModel.cachedSrRouteList = value.data.toMutableList()
                    }

                    is RequestState.Error -> {
                        fragment.progressDialog.dismiss()
                        fragment.toastyError(value.error)
                    }
                }
            }
        }
