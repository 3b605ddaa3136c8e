/*
 * Passes every SR route list state from the view model to SrRouteCollector.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

class SrRouteObserver(private val fragment: CanceleedListDmsFragment) {
    suspend fun observe() {
        fragment.viewModel.srRouteList.collect(SrRouteCollector(fragment))
    }
}
