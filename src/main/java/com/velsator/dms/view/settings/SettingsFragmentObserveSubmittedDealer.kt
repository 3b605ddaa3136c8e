/*
 * Forwards each submitted response from the view model's flow to the fragment's handler.
 */
package com.velsator.dms.view.settings

private suspend fun SettingsFragment.observeSubmittedDealerStockMaintainResponse() {
    viewModel.submittedDealerStockMaintainResponse.collect {
        onSubmittedDealerStockMaintainResponse(it)
    }
}
