/*
 * Handles a tap on the assigned-user control: with nothing selected it opens the user picker
 * sheet, otherwise it toggles the assigned list.
 */
package com.velsator.work_note.view

import com.velsator.work_note.view.dialogs.UserDialogFragment2

internal fun DistributorFragment.onAssignedUserClick() {
    if (viewModel.getSelectedUser().isEmpty()) {
        UserDialogFragment2().apply {
            show(
                this@onAssignedUserClick
                    .parentFragmentManager,
                "UserBottomSheet"
            )
            // When an item is picked, the assigned list is redrawn.
            onItemClick = {
                submitAssignedListToView()
            }
        }
    } else {
        toggleAssignedUsersList()
    }
}
