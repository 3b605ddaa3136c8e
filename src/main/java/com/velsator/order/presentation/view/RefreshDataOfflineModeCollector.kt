/*
 * Handles an offline-mode value during a data refresh, making the same route, offline and
 * connectivity choices as the icon collector. It differs in two ways: the offline branch also
 * rebuilds the sorting view, and the swipe-refresh indicator stops after every emit, including for
 * users whose roleId is 1 or below.
 */
package com.velsator.order.presentation.view

import androidx.core.content.ContextCompat
import com.velsator.core.R
import com.velsator.core.user
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.toDateServer
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class RefreshDataOfflineModeCollector(
    private val fragment: OutletTypeTabFragment,
    private val isNotToday: Boolean
) : FlowCollector<Boolean> {

    override suspend fun emit(offlineMode: Boolean) {
        if (user.roleId > 1) {
            if (fragment.viewModel.isShowingRouteWiseOutlets) {
                // If the stored route date differs from the current time's toDateServer value,
                // route selection opens instead of routed data loading.
                if (user.routeDate != System.currentTimeMillis().toDateServer()) {
                    fragment.openRoutSelectionSheet()
                } else
                    fragment.fetchRoutedData()
                fragment.binding.swipeRefresh.isRefreshing = false
                // Returning here skips the icon update for route-wise listings.
                return
            }

            if (offlineMode) {
                fragment.binding.offlineModeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.ic_offline
                    )
                )
                fragment.viewModel.fetchOfflineNearByData(fragment.requireContext())
                fragment.initOutletSortingView()
            } else {
                // An online flag with no live connection still loads offline nearby data.
                if (isConnectedToInternet()) {
                    fragment.binding.offlineModeIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_online
                        )
                    )
                    fragment.viewModel.fetchDistanceWiseOutlet(from = "refreshData")
                    fragment.initOutletSortingView()
                } else {
                    fragment.binding.offlineModeIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_offline
                        )
                    )
                    fragment.viewModel.fetchOfflineNearByData(fragment.requireContext())
                }

            }
        }
        // This sits outside the role check, so every emit ends with the indicator stopped.
        fragment.binding.swipeRefresh.isRefreshing = false
    }
}
