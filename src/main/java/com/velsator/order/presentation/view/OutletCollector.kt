/*
 * Receives outlet emissions, storing each one as the view model's selected outlet before redrawing
 * the fragment for it.
 */
package com.velsator.order.presentation.view

import com.velsator.order.presentation.models.Outlet
import kotlinx.coroutines.flow.FlowCollector

internal class OutletCollector(
    private val fragment: OrderOutletDetailsFragment
) : FlowCollector<Outlet?> {

    override suspend fun emit(value: Outlet?) {

        fragment.viewModel.selectedOutlet = value

        fragment.updateView(value)

    }

}
