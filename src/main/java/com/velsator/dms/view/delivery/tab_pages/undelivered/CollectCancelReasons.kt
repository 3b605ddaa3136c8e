/*
 * Feeds every request state from the view model's cancel-reason StateFlow into one
 * OrderCancelReasonCollector built from the fragment and the selection callback.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.velsator.core.domain.RequestState
import com.velsator.dms.model.OrderCancelReasonDto
import kotlinx.coroutines.flow.StateFlow

/**
 * Collector internal pour observer les réponses de motifs d'annulation.
 */
internal class CollectCancelReasons(
    private val fragment: UndeliveredProductsDmsDialogFragment,
    private val onReasonSelected: (OrderCancelReasonDto.Data) -> Unit
) {
    suspend operator fun invoke() {
        // The collector is built once per invoke and reused for every emitted state.
        val collector = CancelReasonCollector(
            fragment = fragment,
            onReasonSelected = onReasonSelected
        )
        val orderCancelReasons: StateFlow<RequestState<OrderCancelReasonDto>> = fragment.viewModel.orderCancelReasons
        // StateFlow collection never completes normally, so invoke suspends until its coroutine is
        // cancelled; the current value arrives first.
        orderCancelReasons.collect { state ->
            collector.emit(state)
        }
    }
}
