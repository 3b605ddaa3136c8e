/*
 * Handles request states of the remarks flow for the fragment. Loading shows the progress dialog
 * and an error raises a toast. Success dismisses the dialog, copies the response's data into the
 * view model's remarks, and then populates the remark spinner.
 */
package com.velsator.support_ticket.presentation.views

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.support_ticket.domain.model.RemarksResponse
import kotlinx.coroutines.flow.FlowCollector

class RemarksCollector(
    private val fragment: SupportTicketAddFragment
) : FlowCollector<RequestState<RemarksResponse>> {
    override suspend fun emit(value: RequestState<RemarksResponse>) {
        when (value) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> {
                fragment.progressDialog.show()
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()

                fragment.viewModel.remarks =  value.data.data.toMutableList()
                fragment.populateRemarkSpinner()
            }
        }
    }

}
