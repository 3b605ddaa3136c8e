/*
 * Waits for the first promotions state that is not Loading. On success it copies the promo and
 * slab lists into promoVm. On error it shows a toast. Both paths dismiss the progress dialog.
 */
package com.velsator.dms.view.counterSale

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.first

internal suspend fun CounterSaleOrderDialogFragment.observeDataPromotions() {
    viewModel.dataPromotions.first { it !is RequestState.Loading }.let { state ->
        when (state) {
            is RequestState.Idle -> {}
            is RequestState.Loading -> {}

            is RequestState.Success -> {
                progressDialog.dismiss()
                state.data.apply {

                    promoVm.dataPromos = dataPromo.toMutableList()
                    promoVm.dataSlabs = dataSlab.toMutableList()

                    // Normal promos are replaced only when the response holds some, so a null or
                    // empty list keeps the earlier value.
                    if (!dataNormalPromo.isNullOrEmpty())
                        promoVm.dataNormalPromos = dataNormalPromo.toMutableList()

                }
            }

            is RequestState.Error -> {
                progressDialog.dismiss()

                toastyError(state.error)
            }
        }
    }
}
