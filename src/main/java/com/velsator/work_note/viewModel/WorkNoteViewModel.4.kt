/*
 * Builds work-note, solution and comment submissions as LiveData streams of RequestState, each
 * starting with Loading and ending in Success or Error. Notes and solutions gather the device
 * location, a geocoded address and the files held in the shared photo lists, save a record through
 * shareManager, then start uploadDataRepository, so the record is stored whether or not the device
 * is online. Connectivity only decides whether the last state is Success or a QUEUE Error saying
 * the record will be sent later. Comments, by contrast, go straight to apiService with no local
 * copy.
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
     * Photo files filled in by the screen before a submit; both submit methods read the list at
     * call time, and nothing here clears it.
     */
    val photos = mutableListOf<File>()

    /**
     * Paths written into the note record; an empty list becomes the literal "[]" rather than a
     * serialised list.
     */
    var photoPaths = mutableListOf<String>()

    /**
     * Group photo files, always added in submitNote but in submitSolution only for the
     * meeting-point status.
     */
    val groupPhotos = mutableListOf<File>()

    fun submitNote(
        commonNote: String,
        siteCode: String,
        siteName: String,
        distributionCode: String,
        meetingTime: String,
        isTemp: Int,
        qrCode: String,
        machineId: Int,
        noteTypeName: String,
        noteTypeId: Int,
    ): LiveData<RequestState<UploadResponse>> = liveData {
        try {
            emit(RequestState.Loading)
            // A null location still gives coordinates through orZero, and the values go to strings
            // and back to doubles for the geocoder and the record.
            val location = getCurrentLocationSuspend(context)
            val lat = location?.first.orZero().toString()
            val lng = location?.second.orZero().toString()

            val address = getGeoAddress(context, lat.toDouble(), lng.toDouble())

            // The images list holds regular photos first, then group photos, each with its file
            // name and absolute path.
            val mutableList = photos.map {
                Image(name = it.name, localStoragePath = it.absolutePath)
            }.toMutableList()

            mutableList += groupPhotos.map {
                Image(name = it.name, localStoragePath = it.absolutePath)
            }

            val selectUserCode = selectUser.map {
                it.aempId
            }

            // The meeting time belongs to the first answer that has meeting points
            val answer = selectedAnswers.value?.firstOrNull { step -> step.meetingPoints.isNotEmpty() }
            // This changes the answer object in place, so it must happen before selectedAnswers is
            // serialised into journeyPlan below.
            answer?.meetingTime = meetingTime

            // Checked before saving; the note is saved and the upload started either way, and this
            // flag only picks the final state.
            val api = isConnectedToInternet()
            // The id is the employee id followed by the current milliseconds, for example empId
            // "E12" at 1000 ms gives "E121000".
            val noteId =
                StringBuilder().append(user.empId).append(System.currentTimeMillis()).toString()
            val journeyPlan = selectedAnswers.value.toJson()
            val workRequiredListJson = selectUserCode.toJson()
            val photoPathsJson = photoPaths.ifEmpty { null }?.toJson() ?: "[]"


            val submitData = NoteSubmitData(
                slId = 0,
                noteId = noteId,
                remark = commonNote,
                noteTypeId = noteTypeId,
                noteTypeName = currentNoteType,
                journeyPlan = journeyPlan,
                workRequiredList = workRequiredListJson,
                siteCode = siteCode,
                siteName = siteName,
                distributionCode = distributionCode,
                distributorCheckInDateTime = distributorCheckInDateTime,
                latitude = lat.toDouble(),
                longitude = lng.toDouble(),
                ipAddress = photoPathsJson,
                images = mutableList,
                imageFolderName = folderName,
                clientTime = toDateTimeServer(System.currentTimeMillis()),
                location = address.toString(),
                slSync = 0,
                isTemp = isTemp,
                qrCodeName = qrCode,
                qrCodeMachineId = machineId,
                groupPhotoPathsJson = groupPhotoPaths.toJson()
            )

            // Saving comes before start(), so the upload run begun next can find this record.
            shareManager.saveStandardNoteInDatabase(submitData)

            uploadDataRepository.start()

            if (api) {
                emit(
                    RequestState.Success(
                        UploadResponse(
                            isSubmitted = true,
                            message = "Work note submitted successfully."
                        )
                    )
                )
            } else {
                // Offline is reported as an Error with ErrorType.QUEUE, so callers must tell it
                // apart from real failures, which here carry no errorType.
                emit(
                    RequestState.Error(
                        errorMessage = "Work note submitted and is in queue. Whenever internet restored, it will be submitted to the server.",
                        errorType = ErrorType.QUEUE
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from location, geocoding or saving ends the stream with its message,
            // or "Unknown Error" when the message is null.
            emit(RequestState.Error(errorMessage = e.message ?: "Unknown Error"))
        }
    }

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
                        errorMessage = "Solution submitted and is in queue. Whenever internet restored, it will be submitted to the server.",
                        errorType = ErrorType.QUEUE
                    )
                )
            }
        } catch (e: Exception) {
            emit(RequestState.Error(errorMessage = e.message ?: "Unknown Error"))
        }
    }

    fun submitComment(noteId: Int, comment: String): LiveData<RequestState<UploadResponse>> =
        liveData {
            try {
                emit(RequestState.Loading)
                // The service's RequestState is emitted as it is; nothing is saved locally, unlike
                // notes and solutions.
                val response = apiService.submitComment(noteId, comment)
                emit(response)

            } catch (e: Exception) {
                emit(
                    RequestState.Error(
                        errorMessage = e.message ?: "Unknown error"
                    )
                )
            }
        }

}
