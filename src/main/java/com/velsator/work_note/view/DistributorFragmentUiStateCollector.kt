/*
 * Forwards every DistributorUIState a flow emits to the fragment's updateUIFromState, so
 * collecting a state flow redraws the screen.
 */
package com.velsator.work_note.view

import com.velsator.work_note.model.DistributorUIState

import kotlinx.coroutines.flow.FlowCollector

private class DistributorFragmentUiStateCollector(
    private val fragment: DistributorFragment
) : FlowCollector<DistributorUIState> {
    override suspend fun emit(value: DistributorUIState) {
        fragment.updateUIFromState(value)
    }
}
