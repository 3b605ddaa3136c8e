/*
 * Collects dealer mapping states and caches a successful result in the view model. It hides the
 * distributor spinner when there is at most one mapping. The Loading state does not show the
 * dialog here.
 */
package com.velsator.dms.view.collection

import android.view.View
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError

internal suspend fun CollectionDmsFragment.observeDealerMappingList() {
    viewModel.dealerMappingList.collect { result ->
        when (result) {

            is RequestState.Idle -> {
                // nothing
            }

            is RequestState.Loading -> {
            }

            is RequestState.Success -> {
                progressDialog.dismiss()
                val response = result.data

                // If data is null, the cache becomes an empty list, so the size check sees 0 and
                // hides the spinner.
                viewModel.cachedDealerMappingList = response.data?.toMutableList() ?: mutableListOf()

                if (viewModel.cachedDealerMappingList.size <= 1)
                    binding.spinnerDistributor.visibility = View.GONE

            }

            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(message = result.error)
            }
        }
    }
}
