/*
 * Turns support ticket type request states into fragment UI updates. On success it stores the
 * types on the view model and builds the fragment's supportTypeMap from the same data. It then
 * populates the type spinner and dismisses the progress dialog last.
 */
package com.velsator.support_ticket.presentation.views

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.support_ticket.domain.model.SupportTicketTypeResponse
import kotlinx.coroutines.flow.FlowCollector

class SupportTypeCollector(
    private val fragment: SupportTicketAddFragment
) : FlowCollector<RequestState<SupportTicketTypeResponse>> {
    override suspend fun emit(value: RequestState<SupportTicketTypeResponse>) {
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
                // Each toMutableList call makes its own list, so the view model and the map
                // builder get separate copies of the response data.
                fragment.viewModel.supportType = value.data.data.toMutableList()

                // Build the map for type spinner
                fragment.supportTypeMap = fragment.buildSupportTypeMap(value.data.data.toMutableList())

                // Populate spinner
                fragment.populateTypeSpinner()

                fragment.progressDialog.dismiss()
            }

        }
    }

}
