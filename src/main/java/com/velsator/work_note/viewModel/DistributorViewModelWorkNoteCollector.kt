/*
 * A flow collector that hands each non-null work note to the view model, which rebuilds its UI
 * state from that note.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity
import kotlinx.coroutines.flow.FlowCollector

private class DistributorViewModelWorkNoteCollector<T>(
    private val model: DistributorViewModel
) : FlowCollector<DistributorWorkNoteEntity?> {
    override suspend fun emit(value: DistributorWorkNoteEntity?) {
        // Null emissions are dropped, so the UI keeps whatever state it last had.
        if (value != null) {
            model.updateUIStateFromWorkNote(value)
        }
    }
}
