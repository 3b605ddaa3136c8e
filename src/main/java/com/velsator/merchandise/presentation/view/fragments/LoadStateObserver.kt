/*
 * Collects the adapter's load states and hands each to a fresh RefreshStateUpdater; collectLatest
 * cancels an unfinished update when a newer state arrives.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoadStateObserver(private val fragment: MerchandiseOutletsFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.adapter.loadStateFlow.collectLatest { RefreshStateUpdater(fragment)(it) }
    }
}
