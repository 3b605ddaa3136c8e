/*
 * Coroutine block that collects the view model's dealerMappingList flow until its scope is
 * cancelled, passing each request state to DealerMappingCollector.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.CoroutineScope

internal class CollectDealerMappings(
    private val fragment: OutletAnalitycsFragment
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.dealerMappingList.collect(DealerMappingCollector(fragment))
    }
}
