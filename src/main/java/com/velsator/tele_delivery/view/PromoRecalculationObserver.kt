/*
 * Waits once for the promotion recalculation result and stores its promotions and slabs in the
 * promo view model. The progress dialog is dismissed on both success and error.
 */
package com.velsator.tele_delivery.view

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.first

internal suspend fun OrderProductsFragment.observePromoRecalculation() {
    // Like the dealer observer, this takes only the first non-Loading state and then returns, so
    // one call handles exactly one result.
    viewModel.dataPromotions
        .first { it !is RequestState.Loading }
        .also { state ->
            when (state) {
                is RequestState.Idle, is RequestState.Loading -> Unit
                is RequestState.Success -> {
                    val response = state.data
                    progressDialog.dismiss()
                    // Promotions and slabs are stored even when they are empty, replacing whatever
                    // the promo view model held before.
                    promoVm.dataPromos = ArrayList(response.dataPromo)
                    promoVm.dataSlabs = ArrayList(response.dataSlab)

                    // Normal promotions are only applied when present
                    if (!response.dataNormalPromo.isNullOrEmpty())
                        promoVm.dataNormalPromos = ArrayList(response.dataNormalPromo)
                }
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(state.error)
                }
            }
        }

}
