/*
 * Collects the view model's stock-update flow, passing every emission to an UpdateStockCollector.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

suspend fun observeUpdateStock(fragment: DeliveredListDmsFragment) {
    fragment.viewModel.updateStockCallback.collect(UpdateStockCollector(fragment))
}
