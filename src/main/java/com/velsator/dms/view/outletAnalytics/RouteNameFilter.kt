/*
 * Suspendable predicate that keeps an outlet record only when its srRouteName exactly matches an
 * entry in routeList; an empty list rejects all.
 */
package com.velsator.dms.view.outletAnalytics

import com.velsator.dms.model.CounterSaleOutlet

internal class RouteNameFilter(
    private val routeList: List<String>
) : suspend (CounterSaleOutlet.Data) -> Boolean {
    override suspend fun invoke(item: CounterSaleOutlet.Data): Boolean{
        return routeList.contains(item.srRouteName)
    }
}
