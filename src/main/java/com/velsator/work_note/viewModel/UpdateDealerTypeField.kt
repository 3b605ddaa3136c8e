/*
 * Overwrites the current work note held by the view model with the supplied entity, without saving
 * it.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

class UpdateDealerTypeField(
    private val viewModel: DistributorViewModel,
    private val updated: DistributorWorkNoteEntity
) {
    suspend operator fun invoke() {
        viewModel._currentDistributorWorkNote.value = updated
    }
}
