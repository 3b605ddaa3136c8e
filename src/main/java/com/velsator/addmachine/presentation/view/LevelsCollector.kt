/*
 * Suspends while collecting the levels flow, handing every state to LevelsStateCollector.
 */
package com.velsator.addmachine.presentation.view

internal class LevelsCollector(
    private val fragment: AddMachineHomeFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.levels.collect(LevelsStateCollector(fragment))
    }
}
