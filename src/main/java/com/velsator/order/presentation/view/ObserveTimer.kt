/*
 * Stores each timer tick in elapsedTime and draws it on screen only when overlay permission is
 * missing.
 */
package com.velsator.order.presentation.view

internal suspend fun OrderOutletDetailsFragment.observeTimer() {
    viewModel.timerFlow.collect {
        elapsedTime = it
        if (viewModel.hasOverlayPermission(requireContext()).not())
            updateTimer(it)
    }
}
