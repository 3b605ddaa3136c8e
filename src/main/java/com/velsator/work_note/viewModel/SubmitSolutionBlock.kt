/*
 * Submits a note's solution through the view model's API service as a stream of request states:
 * Loading first, then whatever the chosen call returns, or an Error if anything throws.
 */
package com.velsator.work_note.viewModel

import androidx.lifecycle.LiveDataScope
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson

internal suspend fun LiveDataScope<RequestState<UploadResponse>>.submitSolutionBlock(viewModel: WorkNoteViewModel,noteTypeCode:String,noteId: Int,comments: String)
{
    try {
        emit(RequestState.Loading)
        // run makes apiService the receiver, and the result of whichever branch runs becomes
        // state.
        val state = viewModel.apiService.run {

            // Market visit notes also send the selected answers
            if(noteTypeCode == "MNT010"){

                loge(viewModel.selectedAnswers.value.toJson(), "debugData")
                // An empty photo list is sent as an empty string, not as serialized JSON.
                submitSolutionOfMarketVisit(
                    noteId = noteId,
                    lineData = viewModel.selectedAnswers.value.toJson(),
                    comments = comments,
                    images = if(viewModel.photoPaths.isNotEmpty()) viewModel.photoPaths.toJson() else ""
                )
            }else{
            submitSolution(
                noteId = noteId,
                comments = comments,
                images = if(viewModel.photoPaths.isNotEmpty()) viewModel.photoPaths.toJson() else ""
            )
        } }
        emit(state)
    } catch (e: Exception) {
        // A null exception message becomes "Unknown error".
        emit(RequestState.Error(e.message ?: "Unknown error"))
    }
}
