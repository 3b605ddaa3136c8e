/*
 * Collects the view model's remarksList flow into a RemarksCollector, suspending while collection
 * lasts.
 */
package com.velsator.support_ticket.presentation.views

class RemarksObserver(
    private val fragment: SupportTicketAddFragment
) {
    suspend fun observe() {
        fragment.viewModel.remarksList.collect(RemarksCollector(fragment))
    }
}
