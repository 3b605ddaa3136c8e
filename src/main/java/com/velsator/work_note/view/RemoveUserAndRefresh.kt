/*
 * Removes the user by aempId first, so the resubmitted assigned list no longer shows them.
 */
package com.velsator.work_note.view

import com.velsator.work_note.model.AroundUserResponseDto

internal suspend fun removeUserAndRefresh(fragment: WorkNoteTopicsFragment, data: AroundUserResponseDto.Data) {
    fragment.viewModel.removeSelectedUser(data.aempId)
    fragment.submitAssignedListToView()
}
