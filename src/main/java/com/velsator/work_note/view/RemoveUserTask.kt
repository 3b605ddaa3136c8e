/*
 * Removes one user, by its aempId, from the view model's selected users, then resubmits the
 * assigned list so the view shows the change.
 */
package com.velsator.work_note.view

import com.velsator.work_note.model.AroundUserResponseDto

// Suspending lambda for remove user
class RemoveUserTask(
    private val fragment: NoteDetailsFragment,
    private val user: AroundUserResponseDto.Data
) {
    suspend fun run() {
        fragment.viewModel.removeSelectedUser(user.aempId)
        fragment.submitAssignedListToView()
    }
}
