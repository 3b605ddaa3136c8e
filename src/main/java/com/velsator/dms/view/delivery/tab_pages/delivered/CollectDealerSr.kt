/*
 * Suspends while feeding dealer SR list states to a DealerSrCollector for this fragment.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

internal suspend fun DeliveredListDmsFragment.collectDealerSr() {
    viewModel.dealerSrList.collect(DealerSrCollector(this@collectDealerSr))
}
