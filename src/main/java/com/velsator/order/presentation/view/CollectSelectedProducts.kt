/*
 * Stores each emitted selection in selectedProducts and redraws the total section from it.
 */
package com.velsator.order.presentation.view

internal suspend fun OrderProductsFragment.collectSelectedProducts() {
    viewModel.selectedProducts.collect { list ->
        selectedProducts = list
        populateTotalSectionUi(list)
    }
}
