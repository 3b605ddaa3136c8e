/*
 * Puts the supplied updated entity into the view model's current work note holder; no repository
 * call.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

class UpdateAssignUserWorkNote(
    private val viewModel: DistributorViewModel,
    private val updated: DistributorWorkNoteEntity
) {
    suspend operator fun invoke() {
        viewModel._currentDistributorWorkNote.value = updated
    }
}
