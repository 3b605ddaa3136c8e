/*
 * Maps ticket-submission request states onto the add-ticket fragment's UI: a progress dialog while
 * loading, then either a success toast, value reset and back navigation, or an error toast.
 */
package com.velsator.support_ticket.presentation.views

import androidx.navigation.fragment.findNavController
import com.example.support_ticket.R
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import kotlinx.coroutines.flow.FlowCollector

class SubmitTicketStateCollector(
    private val fragment: SupportTicketAddFragment
) : FlowCollector<RequestState<UploadResponse>> {

    override suspend fun emit(state: RequestState<UploadResponse>) {
        when (state) {
            // Idle changes nothing on screen, leaving the dialog untouched.
            RequestState.Idle -> {}
            RequestState.Loading -> {
                fragment.progressDialog.show()
            }

            is RequestState.Success -> {
                // Both finished states dismiss the dialog that Loading showed before reporting
                // their outcome.
                fragment.progressDialog.dismiss()
                fragment.toastySuccess(fragment.getString(R.string.submit_success))
                // The form is cleared only on success, so after an error the entered values stay
                // for a retry.
                fragment.resetValues()
                fragment.findNavController().navigateUp()
            }

            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(state.error)
            }
        }
    }

}
