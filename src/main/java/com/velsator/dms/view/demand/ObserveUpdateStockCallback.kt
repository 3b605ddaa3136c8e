/*
 * Observes stock-update results for as long as collection runs, unlike the one-shot observers. Any
 * result dismisses the progress dialog. When the success flag is set, it confirms the update, asks
 * for item stock again and pops the screen. An unset flag or an error shows the message.
 */
package com.velsator.dms.view.demand

import androidx.navigation.fragment.findNavController
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.dms.R

internal suspend fun DealerDemandFragment.observeUpdateStockCallback() {
    // collect suspends until the flow completes or the coroutine is cancelled, so code after this
    // call in the same coroutine waits.
    viewModel.updateStockCallback.collect { response ->
        when (response) {
            is RequestState.Idle -> Unit

            is RequestState.Loading -> Unit

            is RequestState.Success -> {
                progressDialog.dismiss()
                response.data.also { data ->
                    if (data.success) {
                        toastySuccess(getString(R.string.stock_updated_successfully))
                        viewModel.getDMItemStock()
                        findNavController().popBackStack()
                    } else {
                        toastyError(data.message)
                    }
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
