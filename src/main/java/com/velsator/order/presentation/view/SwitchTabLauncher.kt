/*
 * Starts tab-switch collection in a new coroutine of the given scope, so it ends when that scope
 * is cancelled.
 */
package com.velsator.order.presentation.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SwitchTabLauncher(private val fragment: OutletTypeTabFragment) {
    fun launchIn(scope: CoroutineScope) {
        scope.launch { SwitchToNextTabObserver(fragment).observe() }
    }
}
