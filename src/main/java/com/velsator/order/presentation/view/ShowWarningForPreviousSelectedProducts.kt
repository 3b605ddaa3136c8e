/*
 * When the view model's cart already holds items, a dialog asks whether to reuse them: confirming
 * calls updateProductWithPreviousOrder, and declining shows a toast and calls removeFromCart.
 */
package com.velsator.order.presentation.view

import com.velsator.core.utils.loge
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toastySuccess
import com.velsator.order.R

internal fun OrderProductsFragment.showWarningForPreviousSelectedProducts() {
    loge("", "debug_before")
    val cartItems = viewModel.getCartItems()
    loge("", "debug_after")
    // An empty cart shows no dialog at all.
    if (cartItems.size > 0) {
        showCustomDialog(
            requireContext(),
            4, getString(R.string.add_previous_item_title),
            getString(R.string.add_previous_item_msg),
            false,
            null,
            null,
            false,
            null,
            {
                updateProductWithPreviousOrder()
            },
            {
                toastySuccess(this@showWarningForPreviousSelectedProducts, "not added to the item")
                viewModel.removeFromCart()
            }
        )
    }
}
