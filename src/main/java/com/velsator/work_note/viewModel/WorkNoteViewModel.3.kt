/*
 * Builds work-note records for an outlet visit and passes them to the Room repository. Survey
 * questions load into a StateFlow that stays active while the UI subscribes. Asset lines, chosen
 * answers and photo files are held in memory and read at save time. Each save first waits for the
 * device location, looks up an address for it, then writes one WorkNoteEntity and returns the
 * repository's Boolean. saveSurveyIndia follows the same path and adds keyed images and a
 * challenge remark.
 */
package com.velsator.work_note.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.roomDb.entity.WorkNoteEntity
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.utils.Image
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.orZero
import com.velsator.core.utils.toDateTimeServer
import com.velsator.core.utils.toJson
import com.velsator.work_note.model.AssetAnswer
import com.velsator.work_note.model.AssetLine
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class WorkNoteViewModel @Inject constructor(
    internal val context: Context,
    private val workNoteRepository: WorkNoteRepository
) : ViewModel() {
    // Survey questions for the work note
    private val data: StateFlow<RequestState<NoteDto>> = getQuestionWorkNote()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RequestState.Idle)

    /**
     * Holds asset lines without answers. getAssetLineAnswer attaches answers from answerMap each
     * time it is called.
     */
    private val _assetLine = MutableStateFlow<List<AssetLine>>(mutableListOf())

    // Selected asset answers
    private var answerMap = mutableMapOf<Int, AssetAnswer>()

    /**
     * Each file becomes an Image (name, absolute path) in both save methods.
     */
    private val photos = mutableListOf<File>()

    /**
     * Serialized as JSON into the entity's view field, separately from the Image list.
     */
    private var photoPaths: List<String> = mutableListOf()

    /**
     * Keyed by Int, so a new file for an existing key replaces the old one. Only the values reach
     * the saved image list.
     */
    private val survayIndiaImages = mutableMapOf<Int, File>()

    private val survayIndiaImagePath = mutableListOf<String>()

    fun getAssetLineAnswer(): List<AssetLine> {
        val map = _assetLine.value.map { line ->
            val filterAnswer =
                answerMap.values.filter { it.assetLineId == line.assetLineId }
            line.copy(answers = filterAnswer)
        }

        return map
    }

    fun clearAssetLine() {
        // Only the lines are cleared. answerMap keeps its entries, so lines added again with the
        // same ids get their old answers back.
        _assetLine.value = mutableListOf()
    }

    suspend fun saveNote(
         commonNote: String,
         outletId: Int,
         siteCode: String,
         siteName: String,
         noteTypeId: Int,
         noteTypeName: String
     ): Boolean {
        // The save suspends here until the location call returns, before anything is written.
        val loc = getCurrentLocationSuspend(context)
        val lat = orZero(loc?.first)
        val long = orZero(loc?.second)
        val add = getGeoAddress(context, lat, long)
        val photo = photos.map { Image(it.name, it.absolutePath) }.toMutableList()
       val user = getSelectUser().map { it.aempId }
       val answer = getSelectedAnswers().value
       // Empty photo list is stored as "[]"
       val photoJson = photoPaths.ifEmpty { null }?.let { toJson(it) } ?: "[]"
        // workNoteId is the employee id followed by the current epoch millis, so empId 42 at
        // millis 1234 gives "421234". remarks is empty when answers exist and "No data found" when
        // they are null or empty.
        return workNoteRepository.insertWorkNote(
            WorkNoteEntity(
                workNoteId = "${com.velsator.core.user.empId}${System.currentTimeMillis()}",
                notesText = commonNote,
                notesTypeId = noteTypeId,
                notesTypeName = noteTypeName,
                sitequestionanswer = toJson(answer),
                socprs = toJson(user),
                outLetId = outletId,
                licenseTin = siteCode,
                outLetName = siteName,
                latitude = lat,
                longitude = long,
                view = photoJson,
                image = photo,
                notesOn = folderName,
                date = System.currentTimeMillis().toDateTimeServer(),
                address = add.toString(),
                remarks = if (answer.isNullOrEmpty().not()) "" else "No data found",
                notesFor = 2,
                isSeen = 0
            )
        )
    }


    suspend fun saveSurveyIndia(
        commonNote: String,
        outletId: Int,
        siteCode: String,
        siteName: String,
        noteTypeId: Int,
        noteTypeName: String,
        challenge: String?
    ): Boolean {
        val loc = getCurrentLocationSuspend(context)
        // A missing location is stored as 0.0, 0.0, and the address is still looked up for that
        // point.
        val lat = loc?.first ?: 0.0
        val long = loc?.second ?: 0.0
        val add = getGeoAddress(context, lat, long)
        // photo is mutable so the survey images can be appended after the regular photos.
        val photo = photos.map { Image(it.name, it.absolutePath) }.toMutableList()
        val img = survayIndiaImages.values.map { Image(it.name, it.absolutePath) }
        photo.addAll(img)
        val user = getSelectUser().map { it.aempId }
        val answer = getSelectedAnswers().value
        // Paths keep the same order as the files: two photo paths plus one survey path give a
        // three-item array, and both empty give "[]".
        val allPhotos = photoPaths + survayIndiaImagePath
        // Empty photo list is stored as "[]"
        val photoJson = allPhotos.ifEmpty { null }?.let { toJson(it) } ?: "[]"
        // challengeRemarks carries the nullable challenge text.
        return workNoteRepository.insertWorkNote(
            WorkNoteEntity(
                workNoteId = "${com.velsator.core.user.empId}${System.currentTimeMillis()}",
                notesText = commonNote,
                notesTypeId = noteTypeId,
                notesTypeName = noteTypeName,
                sitequestionanswer =  toJson(answer) ,
                socprs = toJson(user) ,
                outLetId = outletId,
                licenseTin = siteCode,
                outLetName = siteName,
                latitude = lat,
                longitude = long,
                view = photoJson,
                image = photo,
                notesOn = folderName,
                date = System.currentTimeMillis().toDateTimeServer(),
                address = add.toString(),
                remarks = if (answer.isNullOrEmpty().not()) "" else "No data found",
                notesFor = 2,
                isSeen = 0,
                challengeRemarks = challenge
            )
        )
    }

}
