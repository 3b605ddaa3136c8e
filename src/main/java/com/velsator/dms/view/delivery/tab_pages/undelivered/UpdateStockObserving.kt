/*
 * Collects every stock-update result for as long as the calling coroutine runs. Error states and
 * rejected uploads show a toast. A successful upload deselects the order, reloads item stock and
 * closes the dialog.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.toastyError

internal suspend fun UndeliveredProductsDmsDialogFragment.observeUpdateStock() {
    // collect suspends until the flow completes, so any code after this call in the same coroutine
    // waits.
    viewModel.updateStockCallback
        .collect { response ->
            when (response) {
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(response.error)
                }

                is RequestState.Idle, is RequestState.Loading -> Unit
                is RequestState.Success -> {
                    progressDialog.dismiss()
                    val result: UploadResponse = response.data
                    // A Success state can still carry a rejected upload; its message is shown and
                    // the dialog stays open.
                    if (result.success) {
                        toastySuccess("Stock updated successfully")
                        // The order is deselected and stock reloaded before dismiss, while the
                        // fragment is still showing.
                        viewModel.addOrRemoveSelection(
                            orderData,
                            isSelect = false
                        )
                        viewModel.getDMItemStock()
                        dismiss()
                    } else {
                        toastyError(result.message)
                    }
                }
            }
        }
}
