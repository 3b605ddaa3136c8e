/*
 * Forwards every updateStockCallback state to an UpdateStockCollector; observe suspends until that
 * collection finishes or is cancelled.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

internal class UpdateStockObserver(private val fragment: UndeliveredListDmsFragment) {

    suspend fun observe() {
        fragment.viewModel.updateStockCallback.collect(
            UpdateStockCollector(
                fragment = fragment
            )
        )
    }
}
