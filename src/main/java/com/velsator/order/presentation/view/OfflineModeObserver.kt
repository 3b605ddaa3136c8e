/*
 * Suspends while collecting isOfflineMode into OfflineModeCollector, which ignores every value.
 */
package com.velsator.order.presentation.view

internal class OfflineModeObserver(private val fragment: OutletTypeTabFragment) {
    suspend fun observe() {
        fragment.viewModel.isOfflineMode.collect(OfflineModeCollector)
    }
}
