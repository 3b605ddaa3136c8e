/*
 * Recomputes order totals when an order is chosen: a known promotion sends a snapshot of the
 * delivered items through updateFocInfo, and otherwise only other discounts are applied.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import android.util.Log
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson

internal fun UndeliveredProductsDmsDialogFragment.handleOrderPromotion(orderList: OrderList) {
    orderList.promId.loge("onCalculateTotal")
    val isE = promoVm.isExistPromotion(orderList.promId)
    isE.toString().loge("onCalculateTotal")
    // Only the value 1 takes the promotion path; 0 or any other result falls to the else branch.
    if (isE == 1) {
        val original = viewModel.deliveredItems
        val newList = original?.toList()
        Log.e(
            "BUG_PROMOTION",
            "prepareRv: newList" + newList.toJson()
        )

        // When deliveredItems is null, updateFocInfo is skipped entirely.
        newList?.let {
            updateFocInfo(
                orderList,
                it
            )
        }
    } else {
        calculateOtherDisAndPrepareTotal(viewModel.deliveredItems)
    }
    // Runs after either branch, with no-op callbacks.
    selectTheOrder({}, {})
}
