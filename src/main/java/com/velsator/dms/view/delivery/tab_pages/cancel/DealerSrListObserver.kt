/*
 * Passes every dealer SR list state from the view model to DealerSrListCollector.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

class DealerSrListObserver(private val fragment: CanceleedListDmsFragment) {
    suspend fun observe() {
        fragment.viewModel.dealerSrList.collect(DealerSrListCollector(fragment))
    }
}
