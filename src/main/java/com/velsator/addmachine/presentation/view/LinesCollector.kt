/*
 * Collects the fragment view model's lines flow, passing each emitted value to
 * LinesStateCollector.
 */
package com.velsator.addmachine.presentation.view

class LinesCollector(private val fragment: AddMachineHomeFragment) {

    suspend fun collectLines() {
        fragment.viewModel.lines.collect(LinesStateCollector(fragment))
    }
}
