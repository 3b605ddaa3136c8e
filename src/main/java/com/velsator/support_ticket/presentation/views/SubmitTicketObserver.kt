/*
 * Collects the fragment view model's submission state, sending each state to
 * SubmitTicketStateCollector until collection ends.
 */
package com.velsator.support_ticket.presentation.views

class SubmitTicketObserver(
    private val fragment: SupportTicketAddFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.submitSupportTicket.collect(SubmitTicketStateCollector(fragment))
    }

}
