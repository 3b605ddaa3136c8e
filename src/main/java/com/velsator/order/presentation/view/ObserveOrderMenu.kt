/*
 * Collects the menu request state to show or dismiss the progress dialog, fill the adapter, and
 * store the mandatory items in the view model.
 */
package com.velsator.order.presentation.view

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError

internal suspend fun OrderOutletDetailsFragment.observeOrderMenu() {
    viewModel.orderMenu.collect {

        when (it) {

            is RequestState.Idle -> Unit

            is RequestState.Loading -> progressDialog.show()

            is RequestState.Success -> {
                progressDialog.dismiss()
                adapter.submitList(it.data)
                // This is replaced on each success, so it reflects only the latest menu list.
                viewModel.mandatoryOperation = it.data.filter { it.isMandatory }
                loge(viewModel.mandatoryOperation, "Mandatory_Operation")
            }

            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(this@observeOrderMenu, it.error)
            }
        }
    }
}
