/*
 * Collects the view model's supportTicketTypeList flow into a SupportTypeCollector, suspending
 * while the flow is collected.
 */
package com.velsator.support_ticket.presentation.views

class SupportTypeObserver(
    private val fragment: SupportTicketAddFragment
) {
    suspend fun observe() {
        fragment.viewModel.supportTicketTypeList.collect(SupportTypeCollector(fragment))
    }
}
