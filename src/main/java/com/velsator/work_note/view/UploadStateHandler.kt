/*
 * Reacts to upload request states by toggling the fragment's progress dialog and showing the
 * outcome as a toast.
 */
package com.velsator.work_note.view

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.log
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess

// -------------------------- Handler for upload api responses --------------------------
class UploadStateHandler(private val fragment: NoteDetailsFragment) {
    fun handle(state: RequestState<UploadResponse>) {
        when (state) {
            is RequestState.Loading -> {
                fragment.progressDialog.show()
            }

            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                state.data.log("debugresult123")
                // On success the fragment runs uploadImages, then shows the server's message, then
                // clears all inputs, in that order.
                fragment.uploadImages()
                toastySuccess(fragment, state.data.message)
                fragment.clearAllInput()
            }

            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                toastyError(fragment, state.error)
            }

            is RequestState.Idle -> {}
        }
    }
}
