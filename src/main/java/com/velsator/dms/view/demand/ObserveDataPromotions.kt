/*
 * Waits once for the promotions request to stop loading. Success copies the promo and slab data
 * into the promotion view model, and an error shows its message. The progress dialog is dismissed
 * in both cases.
 */
package com.velsator.dms.view.demand

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.first

internal suspend fun DealerDemandFragment.observeDataPromotions() {
    viewModel.dataPromotions.first { it !is RequestState.Loading }.also { response ->
        when (response) {
            is RequestState.Idle -> Unit

            is RequestState.Loading -> Unit

            is RequestState.Success -> {
                progressDialog.dismiss()
                response.data.also { data ->
                    promoVm.dataPromos = data.dataPromo.toMutableList()
                    promoVm.dataSlabs = data.dataSlab.toMutableList()
                    // Normal promos are overwritten only when the list is non-empty, so a null or
                    // empty list keeps the earlier value.
                    if(!data.dataNormalPromo.isNullOrEmpty()) promoVm.dataNormalPromos = data.dataNormalPromo.toMutableList()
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
