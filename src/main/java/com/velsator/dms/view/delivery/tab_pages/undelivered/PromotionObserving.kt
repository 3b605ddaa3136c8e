/*
 * Suspends until promotion recalculation leaves the loading state, then handles that single
 * result. An error is toasted, and success copies the promos, slabs and, when present, normal
 * promos into the promotion view model. Later emissions are not observed.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.velsator.core.domain.RequestState
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.first

internal suspend fun UndeliveredProductsDmsDialogFragment.observePromotionRecalculation() {
    // first with a predicate skips Loading states; if the flow completes without a match it throws
    // NoSuchElementException.
    viewModel.dataPromotions
        .first { it !is RequestState.Loading }
        .let { dataPromotion ->
            when (dataPromotion) {
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(dataPromotion.error)
                }

                is RequestState.Idle -> {

                }

                is RequestState.Loading -> {

                }

                is RequestState.Success -> {
                    // The progress dialog is dismissed on both error and success, before the view
                    // model is updated.
                    progressDialog.dismiss()
                    val response: PromoRecalculationResponse = dataPromotion.data
                    promoVm.dataPromos = response.dataPromo.toMutableList()
                    promoVm.dataSlabs = response.dataSlab.toMutableList()
                    // Normal promos are set only when the list is non-null and non-empty, so an
                    // empty response leaves the previous value in promoVm.
                    response.dataNormalPromo?.takeIf { it.isNotEmpty() }?.let {
                        promoVm.dataNormalPromos = it.toMutableList()
                    }

                }
            }
        }
}
