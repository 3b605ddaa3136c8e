/*
 * Swaps in the given note as the current work note and rebuilds the UI state from scratch, so
 * nothing from the previous note lingers.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity
import com.velsator.work_note.model.DistributorUIState

private fun DistributorViewModel.resetDistributorWorkNote(resetNote: DistributorWorkNoteEntity) {
    this._currentDistributorWorkNote.value = resetNote
    // UI state goes back to all defaults
    this._uiState.value = DistributorUIState()
}
