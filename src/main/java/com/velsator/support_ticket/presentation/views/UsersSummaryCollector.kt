/*
 * Reacts to each request state of the users summary flow by driving the fragment's progress
 * dialog, error toast and user spinner. On success it logs the received list, stores it on the
 * view model as usersListValue, logs the stored value, and only then populates the user spinner.
 */
package com.velsator.support_ticket.presentation.views

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.support_ticket.domain.model.UserSummaryDto
import kotlinx.coroutines.flow.FlowCollector

class UsersSummaryCollector(
    private val fragment: SupportTicketAddFragment
) : FlowCollector<RequestState<UserSummaryDto>> {

    override suspend fun emit(value: RequestState<UserSummaryDto>) {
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
                loge(value.data.usersSummery.toJson(), "support_sr_list: usersList")
                // A null usersSummery becomes an empty mutable list through the elvis fallback, so
                // usersListValue is never left null here.
                fragment.viewModel.usersListValue = value.data.usersSummery as MutableList<UserSummaryDto.UsersSummery>? ?: mutableListOf()
                loge(fragment.viewModel.usersListValue.toJson(), "support_sr_list: usersListValue")

                fragment.populateUserSpinner()
            }
        }
    }


}
