/*
 * Builds work-note updates and submits them, and also stores asset-tracking rows and images for
 * later upload. updateNote reads the device location and address. It merges the photo lists,
 * selected answers and assigned users into a NoteSubmitData and saves it through shareManager. It
 * then either reports a queued state when offline or sends the note through apiService. Results go
 * out on updateNote as Loading followed by one success or error state. Callers must fill photos,
 * groupPhotos, photoPaths, initialAssignedList and distributorCheckInDateTime first, because
 * updateNote reads them when it runs.
 */
package com.velsator.work_note.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.model.Outlet
import com.velsator.core.model.UploadResponse
import com.velsator.core.roomDb.entity.AssetTrackingEntity
import com.velsator.core.roomDb.entity.DataAvailableEntity
import com.velsator.core.roomDb.repository.DataAvailableRepository
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.shared.model.ImageSubmitData
import com.velsator.core.shared.model.NoteSubmitData
import com.velsator.core.utils.Image
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.loge
import com.velsator.core.utils.orZero
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.work_note.common.network.ApiService
import com.velsator.work_note.model.AroundUserResponseDto
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class WorkNoteViewModel(
    private val apiService: ApiService,
    private val workNoteRepository: WorkNoteRepository,
    private val dataAvailableRepository: DataAvailableRepository,
    private val context: Context
) : ViewModel() {

    /**
     * Exposed straight from the repository, so this view model keeps no copy of the note state.
     */
    val data: StateFlow<RequestState<NoteDto>> = workNoteRepository.data
    /**
     * Created with no replay, so a collector that subscribes after an emission never sees it.
     */
    private val _updateNote = MutableSharedFlow<RequestState<UploadResponse>>()
    val updateNote: SharedFlow<RequestState<UploadResponse>> = _updateNote.asSharedFlow()

    /**
     * photos and groupPhotos both end up in the single photos field of the note, with regular
     * photos first and group photos after them.
     */
    val photos = mutableListOf<File>()
    var photoPaths: List<String> = listOf()
    val groupPhotos = mutableListOf<File>()

    // selectedOutlet — used in saving the asset tracking data
    private var selectedOutlet: Outlet? = null

    var distributorCheckInDateTime: String = ""

    /**
     * Used as the assigned-user source unless isEditCommonNote is true, in which case selectUser
     * is used instead.
     */
    var initialAssignedList: MutableList<AroundUserResponseDto.Data> =
        mutableListOf()

    fun updateNote(
        noteId: String,
        commonNote: String = "",
        siteCode: String = "",
        distributionCode: String = "",
        meetingTime: String = "",
        isTemp: Int = 0,
        qrCode: String = "",
        machineId: Int = 0,
        isEditCommonNote: Boolean = false
    ) {
        viewModelScope.launch {
            // Loading is emitted before the location and geocoding lookups, so the UI can show
            // progress while they run.
            _updateNote.emit(RequestState.Loading)
            try {
                val pair = getCurrentLocationSuspend(context)
                // When no location comes back, pair is null and both coordinates come from orZero
                // applied to null.
                val latitude = pair?.first.orZero()
                val longitude = pair?.second.orZero()
                val formattedAddress = getGeoAddress(context, latitude, longitude)

                // These defaults stay only when there are no selected answers or the list is
                // empty. Otherwise the first answer decides. For example, answers of type 3 then
                // type 5 give noteTypeId 3.
                var noteTypeId = 1
                var noteTypeName = "Office"
                selectedAnswers.value?.let {
                    if (it.isNotEmpty()) {
                        noteTypeId = it[0].noteTypeId
                        noteTypeName = it[0].noteTypeName
                    }
                }

                val updatedPhoto = photos
                    .map { Image(name = it.name, absolutePath = it.absolutePath) }
                    .toMutableList()
                updatedPhoto.addAll(groupPhotos.map {
                    Image(name = it.name, absolutePath = it.absolutePath)
                })

                // Employee ids of 0 are dropped, so [12, 0, 7] becomes [12, 7].
                val assignedUsersEmpIdList =
                    (if (!isEditCommonNote)
                        initialAssignedList.map { it.aempId } else selectUser.map { it.aempId })
                        .filter { it != 0 }
                loge(assignedUsersEmpIdList, "assignedUsersEmpIdList")

                // This changes the first answer that has meeting points before the answers are
                // serialized below, so the meeting time ends up inside the selectedAnswers JSON.
                // Moving this step after the build would leave it out.
                selectedAnswers.value?.firstOrNull { it.meetingPoints.isNotEmpty() }
                    ?.also { it.meetingTime = meetingTime }

                val standardNote = NoteSubmitData(
                    workNoteId = noteId,
                    commonNote = commonNote,
                    noteTypeId = noteTypeId,
                    noteTypeName = noteTypeName,
                    selectedAnswers = selectedAnswers.value.toJson(),
                    assignedUsers = assignedUsersEmpIdList.toJson(),
                    siteCode = siteCode,
                    distributionCode = distributionCode,
                    checkInDate = distributorCheckInDateTime,
                    lat = latitude,
                    lng = longitude,
                    allPhotoName = photoPaths
                        .takeIf { it.isNotEmpty() }
                        ?.toJson() ?: "",
                    photos = updatedPhoto,
                    folderName = folderName,
                    currentDate = System.currentTimeMillis().toDateServer(),
                    googleAddress = formattedAddress.toString(),
                    isOnline = if (isConnectedToInternet()) 1 else 0,
                    isTemp = isTemp,
                    qrCode = qrCode,
                    machineId = machineId,
                    groupPhotoName = groupPhotoPaths.toJson()
                )

                // The note is saved locally before the connectivity branch, so it is stored on
                // both the offline and the online path.
                shareManager.saveStandardNoteInDatabase(standardNote)
                // isOnline is decided once while the note is built. The queued path emits an error
                // of type QUEUE and returns without calling the API.
                if (standardNote.isOnline == 0) {
                    _updateNote.emit(
                        RequestState.Error(
                            "Work note Updated and is in queue. " +
                                    "Whenever internet restored, it will be " +
                                    "Updated to server.",
                            ErrorType.QUEUE
                        )
                    )
                    return@launch
                }

                val response = apiService.updateNote(standardNote)
                _updateNote.emit(response)
            } catch (e: Exception) {
                _updateNote.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    /**
     * Builds the entity with id 0 and the fixed values 2 and 0. It returns whatever the repository
     * insert reports.
     */
    suspend fun saveAssetTrackingData(answer: String): Boolean {
        val pair = getCurrentLocationSuspend(context)
        val data = AssetTrackingEntity(
            0,
            answer,
            selectedOutlet!!.outletId,
            selectedOutlet!!.outletCode,
            pair?.first?.toDouble().orZero(),
            pair?.second?.toDouble().orZero(),
            2,
            0
        )
        return workNoteRepository.insertAssetTrackingEntity(data)
    }

    /**
     * Upserts a default-constructed DataAvailableEntity and passes nothing from this view model.
     */
    fun updateDataAvailable() {
        viewModelScope.launch {
            dataAvailableRepository.upsertDataAvailable(DataAvailableEntity())
        }
    }

    fun saveDistributorImage(imageData: ImageSubmitData) {
        shareManager.saveImages(imageData)
    }

    /**
     * photosNameList is List.toString rather than JSON, so files a.jpg and b.jpg give "[a.jpg,
     * b.jpg]".
     */
    fun storeImageToImageDatabaseForUpload(folderName: String, photos: List<File>) {
        shareManager.saveImages(
            ImageSubmitData(
                folderName = folderName,
                photosNameList = photos.map { it.name }.toString(),
                photoPaths = photos.map { Image(it.name, it.absolutePath) }
            )
        )
    }

    /**
     * Single-method callbacks: one receives a date as a Long, the other a range as a Pair of
     * Longs.
     */
    interface DateSelectedListener {
        fun invoke(date: Long)
    }

    interface DateRangeSelectedListener {
        fun invoke(dateRange: Pair<Long, Long>)
    }
}
