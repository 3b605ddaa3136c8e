/*
 * Streams the short-expiry stock count for a note's dealer visit into a collector, with one 0 as
 * the fallback.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun DistributorViewModel.emitShortExpiryStockCount(
    collector: FlowCollector<Int>,
    entity: DistributorWorkNoteEntity?
) {
    // The same two-level fallback applies: a missing uid or a null repository flow both become
    // flowOf(0) before emitAll forwards it.
    collector.emitAll(
        entity?.dealerVisitStockUid?.let { uid ->
            workNoteRepository.getShortExpiryStockCount(uid) ?: flowOf(0)
        } ?: flowOf(0)
    )
}
