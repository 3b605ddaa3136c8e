/*
 * Streams the present stock count for a note's dealer visit into a collector, emitting a single 0
 * when no count is available.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun DistributorViewModel.emitPresentStockCount(
    collector: FlowCollector<Int>,
    entity: DistributorWorkNoteEntity?
) {
    // A null note, a null uid and a null repository flow all end in flowOf(0), so collectors
    // always receive at least one value.
    collector.emitAll(
        entity?.dealerVisitStockUid?.let { uid ->
            workNoteRepository.getPresentStockCount(uid) ?: flowOf(0)
        } ?: flowOf(0)
    )
}
