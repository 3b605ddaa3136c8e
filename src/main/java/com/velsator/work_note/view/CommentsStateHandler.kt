/*
 * Maps each comment request state onto the fragment's comments list and its shared progress
 * dialog.
 */
package com.velsator.work_note.view

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.work_note.model.NoteCommentDto

// -------------------------- Handler for comment api responses --------------------------
class CommentsStateHandler(private val fragment: NoteDetailsFragment) {
    fun handle(state: RequestState<NoteCommentDto>) {
        when (state) {
            is RequestState.Loading -> {
                // Clearing the list while loading keeps old comments from showing under the
                // spinner.
                fragment.adapterComments.submitItems(emptyList())
                fragment.progressDialog.show()
            }

            is RequestState.Success -> {
                fragment.adapterComments.submitItems(state.data.receiveData.data)
                fragment.progressDialog.dismiss()
            }

            is RequestState.Error -> {
                // The dialog is dismissed on both Success and Error, so it does not stay up after
                // a finished request; Idle changes nothing.
                fragment.progressDialog.dismiss()
                toastyError(fragment, state.error)
            }

            is RequestState.Idle -> {}
        }
    }
}
