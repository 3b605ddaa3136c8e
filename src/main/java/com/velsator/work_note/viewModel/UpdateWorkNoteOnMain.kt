/*
 * Publishes an updated note to the view model's holder; UpdateWorkNoteBlock runs it on the main
 * dispatcher after saving.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

class UpdateWorkNoteOnMain(
    private val viewModel: DistributorViewModel,
    private val updated: DistributorWorkNoteEntity
) {
    suspend operator fun invoke() {
        viewModel._currentDistributorWorkNote.value = updated
    }
}
