/*
 * Collects the dealer SR list. On success it caches the list, puts a chosen SR's name into
 * spinnerSr2, and then calls fetchInitialData and setupSrSpinner in that order. On error it only
 * dismisses the dialog and shows a toast.
 */
package com.velsator.dms.view.collection

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError

internal suspend fun CollectionDmsFragment.observeDealerSrList() {
    viewModel.dealerSrList.collect { result ->
        when (result) {

            is RequestState.Idle -> {
                // nothing
            }

            is RequestState.Loading -> {
            }

            is RequestState.Success -> {
                progressDialog.dismiss()
                val response = result.data


                viewModel.cachedDealerSrList = response

                // The last selected id wins, then the first cached SR, then 0. For example,
                // selections ["5","9"] give 9.
                val aempId: Int = when {
                    viewModel.selectedSrIdList.isNotEmpty() -> {
                        // get last selected sr
                        viewModel.selectedSrIdList.last().toInt()
                    }
                    viewModel.cachedDealerSrList.isNotEmpty() -> {
                        // fallback to first sr in list
                        viewModel.cachedDealerSrList[0].aempId
                    }
                    else -> 0
                }

                // If no SR matches, such as for 0, srName is null and is passed to setText as is.
                val srName = viewModel.cachedDealerSrList.find { it.aempId == aempId }?.aempUsnm

                binding.spinnerSr2.text = srName

                fetchInitialData()

                setupSrSpinner()

            }

            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(message = result.error)
            }
        }
    }
}
