/*
 * Collects the SR-list flow into an SrListCollector, suspending for as long as that collection
 * runs.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.CoroutineScope

class SrListObserver(private val fragment: CounterSaleOutletFragment): suspend (CoroutineScope)->Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.dealerSrList.collect(SrListCollector(fragment))
    }

}
