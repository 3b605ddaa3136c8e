/*
 * Coroutine block that collects the view model's dealerSrList flow until its scope is cancelled,
 * passing each request state to SrListCollector.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.CoroutineScope

internal class CollectSrList(
    private val fragment: OutletAnalitycsFragment
) : suspend CoroutineScope.() -> Unit{
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.dealerSrList.collect(SrListCollector(fragment))
    }
}
