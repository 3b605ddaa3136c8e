/*
 * Forwards a page of ticket data into the view model's ticket stream for its collectors.
 */
package com.velsator.support_ticket.presentation.viewModel

import androidx.paging.PagingData
import com.velsator.support_ticket.domain.model.SupportTicketResponse

suspend fun SupportTicketHomeViewModel.emitSupportTicketItems(data: PagingData<SupportTicketResponse.Ticket>){
    _supportTicketItems.emit(data)
}
