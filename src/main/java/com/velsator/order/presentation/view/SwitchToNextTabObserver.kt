/*
 * Suspends while collecting switchToNextTab and advances the pager one page for each emitted Unit.
 */
package com.velsator.order.presentation.view

internal class SwitchToNextTabObserver(private val fragment: OutletTypeTabFragment) {
    suspend fun observe() {
        fragment.viewModel.switchToNextTab.collect(SwitchTabCollector(fragment))
    }
}
