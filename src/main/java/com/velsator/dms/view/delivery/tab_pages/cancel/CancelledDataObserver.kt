/*
 * Passes every cancelled-orders state from the view model to CancelledStateCollector.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

class CancelledDataObserver(private val fragment: CanceleedListDmsFragment) {
    suspend fun observe() {
        fragment.viewModel.dataCancelled.collect(CancelledStateCollector(fragment))
    }
}
