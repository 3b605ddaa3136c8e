/*
 * Handles every stock-update result for as long as the calling coroutine collects, unlike the
 * single-shot observers nearby. A successful response shows a confirmation, refreshes DM item
 * stock and pops back. A response whose success flag is false shows its message instead.
 */
package com.velsator.dms.view.counterSale

import androidx.navigation.fragment.findNavController
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.dms.R

internal suspend fun CounterSaleOrderDialogFragment.observeUpdateStock() {
    viewModel.updateStockCallback.collect { state ->
        when (state) {
            is RequestState.Idle -> {}
            is RequestState.Loading -> {}
            is RequestState.Success -> {
                progressDialog.dismiss()

                val response = state.data

                if (response.success) {
                    getString(R.string.stock_updated_successfully).apply {
                        toastySuccess(this)
                    }

                    viewModel.getDMItemStock()

                    // The stock refresh is started before this screen is popped from the back
                    // stack.
                    findNavController().popBackStack()

                } else
                    toastyError(response.message)
            }

            is RequestState.Error -> {
                progressDialog.dismiss()

                val message = state.error
                toastyError(message)
            }
        }
    }
}
