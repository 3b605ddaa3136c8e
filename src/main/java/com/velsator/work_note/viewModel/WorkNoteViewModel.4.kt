/*
 * Builds work-note, solution and comment submissions as LiveData streams of RequestState, each
 * starting with Loading and ending in Success or Error. Notes and solutions gather the device
 * location, a geocoded address and the files held in the shared photo lists, save a record through
 * shareManager, then start uploadDataRepository, so the record is stored whether or not the device
 * is online. Connectivity only decides whether the last state is Success or a QUEUE Error saying
 * the record will be sent later. Comments, by contrast, go straight to apiService with no local
 * copy.
 *
 * Only this queued form of submitSolution stays here, out of the build: nothing stores a solution
 * for later upload (ShareManager has no such call) and no note status codes exist. The merged
 * WorkNoteViewModel sends solutions straight to the server instead; the rest moved there.
 */
package com.velsator.work_note.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.shared.db.UploadDataRepository
import com.velsator.core.shared.model.NoteSubmitData
import com.velsator.core.user
import com.velsator.core.utils.Image
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.orZero
import com.velsator.core.utils.toDateTimeServer
import com.velsator.core.utils.toJson
import com.velsator.work_note.common.network.ApiService
import java.io.File

class WorkNoteViewModel(
    private val context: Context,
    private val apiService: ApiService,
    private val uploadDataRepository: UploadDataRepository,
) : ViewModel() {

    /**
     * Group photo files, added in submitSolution only for the meeting-point status.
     */
    val groupPhotos = mutableListOf<File>()

    fun submitSolution(
        noteTypeCode: String,
        noteId: Int,
        comments: String,
    ): LiveData<RequestState<UploadResponse>> = liveData {
        // Loading is emitted outside the try, unlike in submitNote.
        emit(RequestState.Loading)
        try {
            val location = getCurrentLocationSuspend(context)
            val lat = location?.first.orZero()
            val lng = location?.second.orZero()

            val mutableList = photos.map { file ->
                Asset(subFolderName = folderName, fileName = file.name)
            }.toMutableList()

            // Group photos go under a sub folder prefixed by currentData.ipAddress, and only for
            // the meeting-point status.
            if (getNoteStatusCode(noteTypeCode) == NOTE_STATUS_MEETING_POINT) {
                mutableList += groupPhotos.map { file ->
                    Asset(subFolderName = "${currentData.ipAddress}/$folderName", fileName = file.name)
                }
            }

            val noteNo = noteId
            // The status code comes from the note type code, and both the address and the comment
            // text pass through toUTF8.
            val submitData = NoteSolutionModel(
                noteId = noteNo,
                location = getGeoAddress(context, lat, lng).toUTF8(),
                solution = comments.toUTF8(),
                latitude = lat.toString(),
                longitude = lng.toString(),
                assets = mutableList,
                groupPhotoPaths = groupPhotoPaths,
                status = getNoteStatusCode(noteTypeCode)
            )

            shareManager.saveSolutionForNoteInDatabase(data = submitData, noteId = noteNo)
            uploadDataRepository.start()

            val isConnectedToInternet = isConnectedToInternet()

            // requestFinished is set only when the current note is open and the new status code
            // equals 9.
            if (currentData.status == NOTE_STATUS_OPEN && getNoteStatusCode(noteTypeCode) == 9) {
                shareManager.requestFinished = true
            }


            // The success state carries the new status code and its status so the screen can
            // update the note without reloading.
            if (isConnectedToInternet) {
                emit(
                    RequestState.Success(
                        UploadResponse(
                            message = "Solution submitted successfully.",
                            isSubmitted = true,
                            statusCode = getNoteStatusCode(noteTypeCode),
                            newNoteStatus = getNoteStatus(getNoteStatusCode(noteTypeCode))
                        )
                    )
                )
            } else {
                emit(
                    RequestState.Error(
                        "Solution submitted and is in queue. Whenever internet restored, it will be submitted to the server.",
                        errorType = ErrorType.QUEUE
                    )
                )
            }
        } catch (e: Exception) {
            emit(RequestState.Error(e.message ?: "Unknown Error"))
        }
    }
}
