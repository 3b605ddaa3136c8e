/*
 * Waits for the first products state that is not Loading and handles only that one. On success it
 * caches the product list in the view model and shows it in the adapter. On error it shows a
 * toast. Both paths dismiss the progress dialog.
 */
package com.velsator.dms.view.counterSale

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.first

internal suspend fun CounterSaleOrderDialogFragment.observeCounterSaleProducts() {
    // An Idle state also passes this filter, which ends the wait with nothing done, and later
    // emissions are never handled here.
    viewModel.counterSaleProducts.first { it !is RequestState.Loading }.let { state ->
        when (state) {
            is RequestState.Idle -> {}
            is RequestState.Loading -> {}

            is RequestState.Success -> {
                progressDialog.dismiss()
                val response = state.data

                viewModel.cachedCounterSaleProducts = listOf()
                viewModel.cachedCounterSaleProducts = response.productInfoData

                adapter.submitItems(response.productInfoData)
            }

            is RequestState.Error -> {
                progressDialog.dismiss()

                toastyError(state.error)
            }
        }
    }
}
