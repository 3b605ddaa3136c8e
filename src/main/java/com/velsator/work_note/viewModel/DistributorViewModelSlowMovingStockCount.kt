/*
 * Streams the slow-moving stock count for a note's dealer visit, falling back to one 0 when
 * nothing can be looked up.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun DistributorViewModel.emitSlowMovingStockCount(
    collector: FlowCollector<Int>,
    entity: DistributorWorkNoteEntity?
) {
    // emitAll relays every count the repository flow produces; with no uid, or a null flow, only 0
    // is sent.
    collector.emitAll(
        entity?.dealerVisitStockUid?.let { uid ->
            workNoteRepository.getSlowMovingStockCount(uid) ?: flowOf(0)
        } ?: flowOf(0)
    )
}
