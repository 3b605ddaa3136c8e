package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

/**
 * Visible only within its module; swaps the view model's current work note for the supplied entity
 * without saving it.
 */
internal class UpdateDistributorWorkNoteSuspend(
    private val viewModel: DistributorViewModel,
    private val updated: DistributorWorkNoteEntity
) {
    suspend operator fun invoke() {
        viewModel._currentDistributorWorkNote.value = updated
    }
}
