/*
 * Suspends while feeding SR route states to a SrRouteCollector for this fragment.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

internal suspend fun DeliveredListDmsFragment.collectSrRoutes() {
    viewModel.srRouteList.collect(SrRouteCollector(this@collectSrRoutes))
}
