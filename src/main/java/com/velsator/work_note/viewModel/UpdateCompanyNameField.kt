/*
 * Sets the view model's current work note to the given entity; the caller builds the changed copy.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

class UpdateCompanyNameField(
    private val viewModel: DistributorViewModel,
    private val updated: DistributorWorkNoteEntity
) {
    suspend operator fun invoke() {
        viewModel._currentDistributorWorkNote.value = updated
    }
}
