/*
 * Copies each emitted outlet, null included, into OrderViewModel's _savedOutlet, so the latest
 * emission replaces the previous value.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.order.presentation.models.Outlet
import kotlinx.coroutines.flow.FlowCollector

internal class SavedOutletCollector(
    private val `$this`: OrderViewModel
) : FlowCollector<Outlet?> {
    override suspend fun emit(value: Outlet?) {
        `$this`._savedOutlet.value = value
    }
}
