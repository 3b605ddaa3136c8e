/*
 * Coroutine block that collects the view model's dealerSrRouteList flow until its scope is
 * cancelled, passing each request state to SrRouteListCollector.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.CoroutineScope

internal class CollectSrRouteList(
    private val fragment: OutletAnalitycsFragment
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.dealerSrRouteList.collect(SrRouteListCollector(fragment))
    }
}
