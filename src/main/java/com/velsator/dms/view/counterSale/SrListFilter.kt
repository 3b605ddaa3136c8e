/*
 * Keeps an outlet only when its srId is in srList; an empty list rejects every outlet.
 */
package com.velsator.dms.view.counterSale

import com.velsator.dms.model.CounterSaleOutlet

class SrListFilter(private val srList:List<Int>):suspend (CounterSaleOutlet.Data) -> Boolean{
    override suspend fun invoke(outlet: CounterSaleOutlet.Data): Boolean {
        return srList.contains(outlet.srId)
    }
}
