/*
 * Drives the settings screen from the state stream of a stock-maintain request. Loading shows the
 * shared progress dialog, and Error and Success dismiss it. Only a Success whose response code is
 * 200 refreshes the stock section and shows a confirmation toast.
 */
package com.velsator.dms.view.settings

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.dms.R
import com.velsator.dms.model.StockMaintainResponse
import kotlinx.coroutines.flow.FlowCollector

class StockMaintainCollector(private val fragment: SettingsFragment) : FlowCollector<RequestState<StockMaintainResponse>> {
    override suspend fun emit(value: RequestState<StockMaintainResponse>) {
        when (value) {
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }

            RequestState.Idle -> {}

            RequestState.Loading -> {
                fragment.progressDialog.show()
            }

            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // Any other code in a Success still dismisses the dialog, but it shows no message
                // and leaves the section unchanged.
                if (value.data.code == 200) {
                    fragment.populateStockMaintainSection()
                    fragment.toastySuccess(
                        fragment.getString(R.string.stock_maintain_request_submitted)
                    )
                }
            }
        }
    }
}
