/*
 * Collects the view model's sections flow until it completes, passing each state to
 * SectionsStateCollector.
 */
package com.velsator.addmachine.presentation.view

internal class SectionsCollector(
    private val fragment: AddMachineHomeFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.sections.collect(SectionsStateCollector(fragment))
    }
}
