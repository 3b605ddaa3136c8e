/*
 * Waits once for the dealer request to settle and then configures the dealer spinner from the
 * result, or reports the error. The shared progress dialog is dismissed on both outcomes.
 */
package com.velsator.tele_delivery.view

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.gone
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.first

internal suspend fun OrderProductsFragment.observeDealerState() {
    // first suspends until a non-Loading state arrives, handles that single state and returns, so
    // any later dealer emissions are ignored.
    viewModel.dealers
        .first { it !is RequestState.Loading }
        .also { state ->
            when (state) {
                is RequestState.Idle, is RequestState.Loading -> Unit
                is RequestState.Success -> {
                    progressDialog.dismiss()
                    val success = state.data
                    if (success.success) {
                        // dealerRequired is a numeric flag, and only 1 marks the dealer selection
                        // as mandatory.
                        viewModel.isSelectedDealerRequired = success.data.dealerRequired == 1
                        setupDealerSpinner(success.data.dealerList, success.data.showOther)
                    } else {
                        // A response that arrives but is not marked successful hides the spinner
                        // instead of showing an error.
                        binding.spinnerDealer.gone()
                    }

                }
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(state.error)

                }
            }
        }

}
