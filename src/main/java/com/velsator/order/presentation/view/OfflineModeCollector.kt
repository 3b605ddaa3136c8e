/*
 * Accepts isOfflineMode values and discards them, so collecting through it changes nothing.
 */
package com.velsator.order.presentation.view

import kotlinx.coroutines.flow.FlowCollector

internal object OfflineModeCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Values are ignored.
    }
}
