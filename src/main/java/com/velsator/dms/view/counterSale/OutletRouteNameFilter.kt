/*
 * Keeps an outlet only when its srRouteName exactly matches a routeList entry; an empty list
 * rejects all.
 */
package com.velsator.dms.view.counterSale

import com.velsator.dms.model.CounterSaleOutlet

class OutletRouteNameFilter(private val routeList:List<String>):suspend (CounterSaleOutlet.Data) -> Boolean{
    override suspend fun invoke(outlet: CounterSaleOutlet.Data): Boolean {
        return routeList.contains(outlet.srRouteName)
    }
}
