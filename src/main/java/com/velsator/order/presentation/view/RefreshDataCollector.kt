/*
 * Handles a pull-to-refresh signal for the outlet list by choosing between nearby-outlet loading
 * and route-wise loading. Nearby loading runs only when user.roleId is above 1 and the view model
 * is not showing route-wise outlets, and it then picks offline or online data as the nearby
 * selection handler does. In every other case it opens the route selection sheet when isNotToday
 * is set, and otherwise fetches routed data. Each path ends by stopping swipeRefresh's spinner.
 */
package com.velsator.order.presentation.view

import androidx.core.content.ContextCompat
import com.velsator.core.user
import com.velsator.core.utils.isConnectedToInternet
import kotlinx.coroutines.flow.FlowCollector

/**
 * isNotToday is fixed at construction, so route handling for one collector is the same for every
 * emission.
 */
internal class RefreshDataCollector(private val fragment: OutletTypeTabFragment, private val isNotToday: Boolean) :
    FlowCollector<Boolean> {
    override suspend fun emit(isOffline: Boolean) {
        if (user.roleId > 1) {
            if (!fragment.viewModel.isShowingRouteWiseOutlets) {
                if (isOffline) {
                    fragment.binding.offlineModeIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            com.velsator.core.R.drawable.ic_offline
                        )
                    )
                    fragment.viewModel.fetchOfflineNearByData(fragment.requireContext())
                    fragment.binding.swipeRefresh.isRefreshing = false
                } else {
                    // Even when isOffline is false, a missing connection still falls back to the
                    // offline icon and offline data.
                    if (isConnectedToInternet()) {
                        fragment.binding.offlineModeIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                com.velsator.core.R.drawable.ic_online
                            )
                        )
                        fragment.viewModel.fetchDistanceWiseOutlet(from = "refreshData")
                        // Only this online path rebuilds the sorting view.
                        fragment.initOutletSortingView()
                    } else {
                        fragment.binding.offlineModeIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                com.velsator.core.R.drawable.ic_offline
                            )
                        )
                        fragment.viewModel.fetchOfflineNearByData(fragment.requireContext())
                    }
                    fragment.binding.swipeRefresh.isRefreshing = false
                }
            } else {
                if (isNotToday) fragment.openRoutSelectionSheet()
                else fragment.fetchRoutedData()
                fragment.binding.swipeRefresh.isRefreshing = false
            }
        } else {
            // Users with roleId 1 or below always take the route path; for example, roleId 1 with
            // isNotToday false calls fetchRoutedData.
            if (isNotToday) fragment.openRoutSelectionSheet()
            else fragment.fetchRoutedData()
            fragment.binding.swipeRefresh.isRefreshing = false
        }
    }
}
