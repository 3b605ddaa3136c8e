/*
 * Suspends while collecting the view model's buildings flow, handing each state to
 * BuildingsStateCollector.
 */
package com.velsator.addmachine.presentation.view

internal class BuildingsCollector(
    private val fragment: AddMachineHomeFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.buildings.collect(BuildingsStateCollector(fragment))
    }
}
