/*
 * Drives the swipe-refresh spinner from Paging load states, showing it only while the refresh load
 * is Loading.
 */
package com.velsator.merchandise.presentation.view.fragments

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class RefreshStateUpdater(private val fragment: MerchandiseOutletsFragment) {
    suspend operator fun invoke(states: CombinedLoadStates) {
        // With no view, the update is skipped, so states arriving after view teardown touch
        // nothing.
        if(fragment.view != null) {
            fragment.binding.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
        }
    }
}
