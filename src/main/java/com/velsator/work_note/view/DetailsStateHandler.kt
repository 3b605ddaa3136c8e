/*
 * Reacts to note detail request states. It shows or hides the fragment's progress dialog and
 * reports errors as toasts. On success it stores the first solution and refreshes the UI for the
 * current user.
 */
package com.velsator.work_note.view

import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.user
import com.velsator.core.utils.log
import com.velsator.core.utils.toastyError

// -------------------------- Handler for detail api responses --------------------------
class DetailsStateHandler(private val fragment: NoteDetailsFragment) {
    fun handle(state: RequestState<NoteDto>) {
        when (state) {
            is RequestState.Loading -> {
                fragment.progressDialog.show()
            }

            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                state.data.log("debugresult123")

                // Only the first entry is used; an empty result leaves the fragment's solution
                // data untouched.
                if (state.data.data.isNotEmpty()) {
                    fragment.solutionData = state.data.data[0]
                }

                // Looks for the logged-in user's name among the note's assignees. If the name is
                // absent, the null result becomes the text "null" through toString before it
                // reaches updateUI.
                val checkAssignedUser = fragment.data.assignTo.find { it.assignTo == user.userName }
                fragment.updateUI(
                    fragment.data.assignForm.toString(),
                    checkAssignedUser?.assignTo.toString(),
                    fragment.data.isEditable,
                    fragment.data.isSolved
                )
            }

            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                toastyError(fragment, state.error)
            }

            is RequestState.Idle -> {}
        }
    }
}
