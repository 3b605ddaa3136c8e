/*
 * Removes one user from the view model's selection by aempId, then re-renders the assigned list.
 */
package com.velsator.work_note.view

import com.velsator.work_note.model.AroundUserResponseDto

import kotlinx.coroutines.delay

internal suspend fun DistributorFragment.removeUserAndRefresh(data: AroundUserResponseDto.Data) {
    viewModel.removeSelectedUser(data.aempId)
    // The re-render waits 100 ms after the removal call.
    delay(100)
    submitAssignedListToView()
}
