/*
 * Collects the fragment's program details state flow. It shows the progress dialog while loading
 * and shows an error toast on failure. On success it stores the details and their outlet, marks a
 * request without space items as a free-item request, then loads shop categories and builds the UI.
 */
package com.norlavex.spro.spaceManagement.view

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError

suspend fun ReqOutletDetailsFragment.observeSpaceProgramDetails() {
    spaceManagementVM.spaceProgramDetailsFlow.collect { data ->
        when (data) {
            is RequestState.Idle -> {}

            is RequestState.Loading -> progressDialog.show()

            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(data.error)
            }

            is RequestState.Success -> {
                progressDialog.dismiss()
                programDetails = data.data
                // No space items marks the request as a free-item request.
                if (programDetails.spaceItems.isNullOrEmpty()) isGiftItem = 1
                // The outlet is assigned before getShopCategories and setUpUI are called.
                this.data = programDetails.outlet
                getShopCategories()
                setUpUI()
            }
        }

    }
}
