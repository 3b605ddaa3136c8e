/*
 * Collects SR route states. On success it stores a new mutable list of the routes in
 * cachedSrRouteList before setupRouteSpinner runs, so the spinner is built from the latest routes.
 */
package com.velsator.dms.view.collection

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError

internal suspend fun CollectionDmsFragment.observeSrRouteList() {
    viewModel.srRouteList.collect { result ->
        when (result) {

            is RequestState.Idle -> {
                // nothing
            }

            is RequestState.Loading -> {
            }

            is RequestState.Success -> {
                progressDialog.dismiss()
                val response = result.data

                viewModel.cachedSrRouteList = response.toMutableList()

                setupRouteSpinner()

            }

            is RequestState.Error -> {
                // An error leaves the previously cached routes unchanged.
                progressDialog.dismiss()
                toastyError(message = result.error)
            }
        }
    }
}
