/*
 * Collects the view model's userSalesGroupName flow into a SalesGroupCollector, suspending while
 * collection runs.
 */
package com.velsator.support_ticket.presentation.views

class SalesGroupObserver(
    private val fragment: SupportTicketAddFragment
) {
    suspend fun observe() {
        fragment.viewModel.userSalesGroupName.collect(SalesGroupCollector(fragment))
    }
}
