/*
 * Feeds each offline-mode value from the view model to a refresh-data collector.
 */
package com.velsator.order.presentation.view

internal suspend fun OutletTypeTabFragment.collectOfflineModeForRefresh(isNotToday: Boolean): Nothing =
    viewModel.isOfflineMode.collect(RefreshDataOfflineModeCollector(this, isNotToday))
