/*
 * Drives the pull-to-refresh spinner from the adapter's paging load states for as long as the
 * calling coroutine runs.
 */
package com.velsator.stock_taking.presentation.view

import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest

class StockTakingOutletListObserveLoadStates(
    private val outletList: StockTakingOutletList,
) {
    suspend operator fun invoke() {
        // collectLatest cancels handling of an older state when a newer one arrives, so only the
        // newest state sets the spinner.
        outletList.adapter.loadStateFlow.collectLatest { loadStates ->
            // The view may already be destroyed while load states still arrive
            if (outletList.view != null) {
                // Only refresh loading shows the spinner; append and prepend loads leave it
                // unchanged.
                outletList.binding.swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
            }
        }
    }
}
