/*
 * Collects the dealer-mapping flow into a DealerMappingCollector, suspending for as long as that
 * collection runs.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.CoroutineScope

class DealerMappingObserver(private val fragment: CounterSaleOutletFragment): suspend (CoroutineScope)->Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.dealerMappingList.collect(DealerMappingCollector(fragment))
    }

}
