/*
 * Suspendable predicate that keeps an outlet record only when its srId is in srList, so an empty
 * list rejects all records.
 */
package com.velsator.dms.view.outletAnalytics

import com.velsator.dms.model.CounterSaleOutlet

internal class SrIdFilter(
    private val srList: List<Int>
) : suspend (CounterSaleOutlet.Data) -> Boolean {
    override suspend fun invoke(item: CounterSaleOutlet.Data): Boolean {
        return srList.contains(item.srId)
    }
}
