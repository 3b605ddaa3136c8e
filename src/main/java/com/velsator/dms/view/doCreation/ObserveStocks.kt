/*
 * Drives the fragment's progress dialog, stock list and error toast from the view model's stock
 * request states.
 */
package com.velsator.dms.view.doCreation

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CreateDealerOrderFragment.observeStocks() {
    // collectLatest cancels handling of an older state when a newer one arrives.
    viewModel.stocks.collectLatest {
        when (it) {
            is RequestState.Idle -> {}
            is RequestState.Loading -> progressDialog.show()
            is RequestState.Success -> {
                progressDialog.dismiss()
                adapter.submitItems(it.data.toMutableList())
            }
            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(it.error)
            }
        }
    }
}
