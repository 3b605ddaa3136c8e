/*
 * Waits once for the counter-sale products request to stop loading, then reacts to that single
 * state: success dismisses the progress dialog, replaces the view model's cached products and
 * hands them to the adapter, while an error dismisses the dialog and shows the message.
 */
package com.velsator.dms.view.demand

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.first

internal suspend fun DealerDemandFragment.observeCounterSaleProducts() {
    // first suspends until a non-Loading state arrives and then stops collecting, so any later
    // emissions are ignored.
    viewModel.counterSaleProducts.first { it !is RequestState.Loading }.also { response ->
        when (response) {
            is RequestState.Idle -> Unit

            is RequestState.Loading -> Unit

            is RequestState.Success -> {
                progressDialog.dismiss()
                response.data.also { data ->
                    viewModel.cachedCounterSaleProducts = listOf()
                    viewModel.cachedCounterSaleProducts = data.productInfoData
                    adapter.submitItems(data.productInfoData)
                }
            }

            is RequestState.Error -> {
                progressDialog.dismiss()
                response.error.also { msg ->
                    toastyError(msg)
                }
            }
        }
    }
}
