/*
 * Applies a caller's transform to the current work note, saves the result through the repository,
 * then publishes it on the main thread through UpdateWorkNoteOnMain.
 */
package com.velsator.work_note.viewModel

import android.util.Log

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWorkNoteBlock(
    private val viewModel: DistributorViewModel,
    private val block: (DistributorWorkNoteEntity) -> DistributorWorkNoteEntity
) {
    suspend operator fun invoke() {
        try {
            // Does nothing when no note is loaded yet.
            val current = viewModel._currentDistributorWorkNote.value ?: return
            val updated = block(current)
            // Saving comes before publishing, so if the save throws, the catch logs it and the
            // shown note stays as it was.
            viewModel.workNoteRepository.updateDistributorWorkNote(updated)
            // Publish the stored note on the main thread
            withContext(Dispatchers.Main) {
                UpdateWorkNoteOnMain(viewModel, updated).invoke()
            }
        } catch (e: Exception) {
            Log.e("DistributorViewModel", "Error updating work note", e)
        }
    }
}
