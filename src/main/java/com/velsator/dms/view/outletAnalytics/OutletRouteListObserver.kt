/*
 * Passes each srRouteList emission from the fragment's view model to a RouteListCollector for the
 * same fragment.
 */
package com.velsator.dms.view.outletAnalytics

class OutletRouteListObserver(private val fragment: OutletAnalitycsFragment) {
    suspend fun observe() {
        fragment.viewModel.srRouteList.collect(SrRouteListCollector(fragment))
    }
}
