/*
 * Recalculates totals for an order item. If the promo view model reports its promotion as
 * existing, the promotion's free-of-charge info is refreshed. Otherwise other discounts and totals
 * are recomputed.
 */
package com.velsator.tele_delivery.view

import android.util.Log
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson

internal fun OrderProductsFragment.calculatePromotionTotal(item: OrderList) {
    item.promId.loge("onCalculateTotal")
    val existPromotion = promoVm.isExistPromotion(item.promId)
    existPromotion.toString().loge("onCalculateTotal")
    // Only a result of exactly 1 counts as an existing promotion; any other value falls through to
    // the else branch.
    if (existPromotion == 1) {
        // toList takes a snapshot of the delivered items, and a null list skips the promotion
        // update entirely.
        val newList = viewModel.deliveredItems?.toList()
        Log.e("BUG_PROMOTION", "prepareRv: newList${newList.toJson()}")
        newList?.let {
            updateFocInfo(item, it)
        }
    } else
        calculateOtherDisAndPrepareTotal(viewModel.deliveredItems)
}
