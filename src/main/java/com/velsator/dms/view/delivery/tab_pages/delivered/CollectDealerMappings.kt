/*
 * Suspends while feeding dealer mapping states to a DealerMappingCollector for this fragment.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

internal suspend fun DeliveredListDmsFragment.collectDealerMappings() {
    viewModel.dealerMappingList.collect(DealerMappingCollector(this@collectDealerMappings))
}
