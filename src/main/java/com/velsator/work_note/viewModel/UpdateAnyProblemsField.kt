/*
 * Replaces the view model's current work note with an already-updated entity, without saving it.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

class UpdateAnyProblemsField(
    private val viewModel: DistributorViewModel,
    private val updated: DistributorWorkNoteEntity
) {
    suspend operator fun invoke() {
        viewModel._currentDistributorWorkNote.value = updated
    }
}
