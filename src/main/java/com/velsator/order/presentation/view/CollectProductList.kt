/*
 * Copies each emitted product list into fullList, then refreshes the displayed list.
 */
package com.velsator.order.presentation.view

internal suspend fun OrderProductsFragment.collectProductList() {
    viewModel.orderProductListFlow.collect { list ->
        fullList = list
        updateDisplayedList()
    }
}
