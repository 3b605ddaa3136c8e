/*
 * A thin delegate: the repository resolves the distributor's work note from the id, code and name,
 * and this function adds no logic.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

private suspend fun DistributorViewModel.getOrCreateNote(
    distributorId: Int,
    code: String,
    name: String
): DistributorWorkNoteEntity {
    return workNoteRepository.getOrCreateWorkNote(distributorId, code, name)
}
