/*
 * Feeds each offline-mode value from the view model to the collector that updates the status icon.
 */
package com.velsator.order.presentation.view

internal suspend fun OutletTypeTabFragment.collectOfflineModeForSetup(): Nothing =
    viewModel.isOfflineMode.collect(OfflineModeIconCollector(this))
