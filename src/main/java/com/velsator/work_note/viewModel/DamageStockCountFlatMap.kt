/*
 * Streams the damage stock count for a work note's visit into a caller's FlowCollector. The source
 * flow is picked from the note's visit stock uid and comes from the repository.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class DamageStockCountFlatMap(private val viewModel: DistributorViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Int>, distributorWorkNoteData: DistributorWorkNoteEntity?) {
        // Falls back to a count of 0 when there is no note, no visit stock uid or no repository flow
        val countFlow = distributorWorkNoteData?.dealerVisitStockUid?.let { visitUid ->
            viewModel.workNoteRepository.getDamageStockCount(visitUid) ?: flowOf(0)
        } ?: flowOf(0)

        // Suspends here until the chosen flow completes, passing on every value; a flowOf(0)
        // source emits a single 0 and ends.
        collector.emitAll(countFlow)
    }
}
