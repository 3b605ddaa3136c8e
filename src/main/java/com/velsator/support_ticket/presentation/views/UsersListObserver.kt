/*
 * Collects the view model's usersList flow into a UsersSummaryCollector for the fragment,
 * suspending while collection runs.
 */
package com.velsator.support_ticket.presentation.views

class UsersListObserver(
    private val fragment: SupportTicketAddFragment
) {
    suspend fun observe() {
        fragment.viewModel.usersList
            .collect( UsersSummaryCollector(fragment))
    }
}
