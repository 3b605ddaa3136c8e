/*
 * The collectors the outlet list screen runs while it is started: the order state (the score
 * text and requests to move to the next tab), the offline state, and errors of the dealer list.
 */
package com.velsator.order.presentation.view

import androidx.lifecycle.asFlow
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.order.presentation.viewmodels.DealerListViewModel
import com.velsator.order.presentation.viewmodels.OrderViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun OrderViewModel.collectOrderState(fragment: OutletTypeTabFragment) = coroutineScope {
    SwitchTabLauncher(fragment).launchIn(this)
    ScoreTextObserver(fragment).observe()
}

internal suspend fun OrderViewModel.collectOfflineState(fragment: OutletTypeTabFragment) =
    OfflineModeObserver(fragment).observe()

internal suspend fun DealerListViewModel.collectDealerState(fragment: OutletTypeTabFragment) =
    dealers.asFlow().collect { if (it is RequestState.Error) fragment.toastyError(it.error) }
