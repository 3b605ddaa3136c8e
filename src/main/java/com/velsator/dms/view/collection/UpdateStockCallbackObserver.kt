/*
 * Collects the fragment view model's update-stock flow, handing every value to an
 * UpdateStockCollector until collection ends.
 */
package com.velsator.dms.view.collection

class UpdateStockCallbackObserver(
    private val fragment: CollectionDmsFragment
) {
    suspend fun observe() {
        fragment.viewModel.updateStockCallback.collect(
            UpdateStockCollector(fragment)
        )
    }
}
