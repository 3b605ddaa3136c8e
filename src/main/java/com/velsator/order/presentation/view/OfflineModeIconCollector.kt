/*
 * Reacts to each offline-mode value by choosing where outlets load from and which status icon the
 * fragment shows. Route-wise listings ignore the flag and go either to route selection or to
 * routed data. Other listings use the flag plus a live connectivity check to pick offline nearby
 * data or a distance-wise fetch. Every handled path ends by stopping the swipe-refresh indicator.
 */
package com.velsator.order.presentation.view

import androidx.core.content.ContextCompat
import com.velsator.core.R
import com.velsator.core.user
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.toDateServer
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class OfflineModeIconCollector(private val fragment: OutletTypeTabFragment) :
    FlowCollector<Boolean> {

    override suspend fun emit(offlineMode: Boolean) {
        // Users with roleId 1 or below get no action, so the refresh indicator keeps its current
        // state.
        if (user.roleId > 1) {
            if (fragment.viewModel.isShowingRouteWiseOutlets) {
                // If the stored route date does not match the current time in toDateServer form,
                // the user must pick a route before routed data loads.
                if (user.routeDate != System.currentTimeMillis().toDateServer()) {
                    fragment.openRoutSelectionSheet()
                } else
                    fragment.fetchRoutedData()
                fragment.binding.swipeRefresh.isRefreshing = false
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
                fragment.binding.swipeRefresh.isRefreshing = false
            } else {
                // Even when the flag says online, a failed connectivity check falls back to
                // offline nearby data and shows the offline icon.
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
                fragment.binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
