/*
 * Reacts to the nearby-outlet mode flag by choosing an offline or online icon and data source,
 * rebuilding the sort view, and then fading it out. A true value, or a missing internet
 * connection, gives the offline icon and fetchOfflineNearByData. Only false with a connection
 * gives the online icon and fetchDistanceWiseOutlet.
 */
package com.velsator.order.presentation.view

import androidx.core.content.ContextCompat
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.isConnectedToInternet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class NearbyOutletSelectedCollector(private val fragment: OutletTypeTabFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Update offline mode icon and fetch data based on the selected mode
        if (value) {
            fragment.binding.offlineModeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    com.velsator.core.R.drawable.ic_offline
                )
            )
            fragment.viewModel.fetchOfflineNearByData(fragment.requireContext())
        } else if (isConnectedToInternet()) {
            fragment.binding.offlineModeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    com.velsator.core.R.drawable.ic_online
                )
            )
            fragment.viewModel.fetchDistanceWiseOutlet(
                from = "holderNearBy click"
            )
        } else {
            fragment.binding.offlineModeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    com.velsator.core.R.drawable.ic_offline
                )
            )
            fragment.viewModel.fetchOfflineNearByData(fragment.requireContext())
        }

        // Initialize sorting view
        fragment.initOutletSortingView()

        // Hide the sort view after a delay
        delay(1500)
        // The 1500 ms delay suspends this collector, so the next emission is not handled until the
        // delay ends.
        hideWithFadeOutAnimation(fragment.binding.cardOutletSort)
    }
}
