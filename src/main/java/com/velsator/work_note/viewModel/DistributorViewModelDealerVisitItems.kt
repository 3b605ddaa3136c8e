/*
 * Streams the dealer visit stock items linked to a work note into a collector, with an empty list
 * as the fallback.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Falls back to an empty list when there is no note or no dealer visit stock uid
private suspend fun DistributorViewModel.emitDealerVisitItems(
    collector: FlowCollector<List<Any?>>,
    entity: DistributorWorkNoteEntity?
) {
    // The inner fallback covers a null repository flow and the outer one covers a missing note or
    // uid; emitAll suspends until the chosen flow completes.
    collector.emitAll(
        entity?.dealerVisitStockUid?.let { uid ->
            workNoteRepository.getDealerVisitStockItemsFlowByUid(uid) ?: flowOf(emptyList())
        } ?: flowOf(emptyList())
    )
}
