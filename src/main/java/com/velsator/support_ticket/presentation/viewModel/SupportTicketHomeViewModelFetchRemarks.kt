/*
 * Loads remarks from the API, emitting Loading before the call so observers can show progress.
 */
package com.velsator.support_ticket.presentation.viewModel

import com.velsator.core.domain.RequestState

suspend fun SupportTicketHomeViewModel.fetchRemarks() {
    _remarksList.emit(RequestState.Loading)

    try {
        val result = apiService.getRemarks()
        _remarksList.emit(result)
    } catch (e: Exception) {
        // A failed call becomes an Error state, and a null message gets fallback text.
        _remarksList.emit(
            RequestState.Error(
                e.message ?: "Unknown Error"
            )
        )
    }

}
