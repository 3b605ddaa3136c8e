/*
 * Runs processWorkNote on every distributor work note concurrently and returns only when all of
 * them finish. Because of coroutineScope, one failure cancels the rest and is rethrown.
 */
package com.velsator.core.utils.dataUploader

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun DataUploader.uploadDistributorWorkNotes(workNotes: List<DistributorWorkNoteEntity>) {
    coroutineScope {
        workNotes.map { distWorkNote ->
                async { processWorkNote(distWorkNote) }
        }.awaitAll()
    }
}
