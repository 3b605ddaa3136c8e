/*
 * Passes every dealer mapping state from the view model to DealerMappingCollector.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

class DealerMappingObserver(private val fragment: CanceleedListDmsFragment) {
    suspend fun observe() {
        fragment.viewModel.dealerMappingList.collect(DealerMappingCollector(fragment))
    }
}
