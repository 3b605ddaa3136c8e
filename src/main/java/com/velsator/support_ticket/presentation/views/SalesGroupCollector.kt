/*
 * Applies sales group request states to the fragment. On success it dismisses the progress dialog
 * and fills two view model lists from one response: sales group names and zones. It then populates
 * the group and zone spinners, in that order.
 */
package com.velsator.support_ticket.presentation.views

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.support_ticket.domain.model.UserSalesGroupNameResponse
import kotlinx.coroutines.flow.FlowCollector

class SalesGroupCollector(
    private val fragment: SupportTicketAddFragment
) : FlowCollector<RequestState<UserSalesGroupNameResponse>> {
    override suspend fun emit(value: RequestState<UserSalesGroupNameResponse>) {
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
                // If data or its field is null, each list falls back to empty, and both populate
                // calls still run.
                fragment.viewModel.salesGroup = value.data.data?.salesGroupNames?.toMutableList() ?: mutableListOf()
                fragment.viewModel.zoneIds = value.data.data?.zones?.toMutableList() ?: mutableListOf()

                // Populate spinners
                fragment.populateGroupSpinner()
                fragment.populateZoneSpinner()
            }
        }
    }

}
