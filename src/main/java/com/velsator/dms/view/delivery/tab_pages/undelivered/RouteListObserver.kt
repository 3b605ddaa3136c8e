/*
 * Feeds every srRouteList emission to a RouteListFlowCollector, suspending until collection ends
 * or is cancelled.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

internal class RouteListObserver(private val fragment: UndeliveredListDmsFragment) {
    suspend fun observe() {
        fragment.viewModel.srRouteList.collect(SrRouteCollector(fragment))
    }
}
