/*
 * Suspends while feeding every delivered-history state to a DeliveredStateCollector for this
 * fragment.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

internal suspend fun DeliveredListDmsFragment.collectDelivered() {
    viewModel.dataDelivered.collect(DeliveredStateCollector(this@collectDelivered))
}
