/*
 * Removes a user from the view model's selection by aempId, then redisplays the assigned list.
 */
package com.velsator.work_note.view

import com.velsator.work_note.model.AroundUserResponseDto

suspend fun WorkNoteAddDialogFragment.removeSelectedUserAndRefresh(user: AroundUserResponseDto.Data) {
    viewModel.removeSelectedUser(user.aempId) // 1. Update ViewModel
    submitAssignedListToView() // 2. Show the assigned list
}
