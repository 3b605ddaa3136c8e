/*
 * Reads the stored meeting-points JSON, shows it in the dialog's adapter, and records in the view
 * model a selected answer built from the note's first question and first option. The caller gets
 * the loaded list through the ObjectRef, so it holds the same list instance that the adapter was
 * given. An empty or unreadable result gets one blank placeholder point.
 */
package com.velsator.work_note.view

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsator.core.model.NoteDto
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import com.velsator.work_note.model.Answer
import com.velsator.work_note.model.MeetingsPoint
import kotlin.jvm.internal.Ref

suspend fun WorkNoteAddDialogFragment.loadSavedMeetingPoints(
    savedMeetingPoints: Ref.ObjectRef<MutableList<MeetingsPoint>>,
    item: NoteDto.Data,
) {
    val dataStore = store
    // Falls back to an empty list when nothing is stored or reading fails
    var meetingPoints: MutableList<MeetingsPoint> = mutableListOf()
    try {
        val type = object : TypeToken<List<MeetingsPoint?>?>() {}.type
        val json = dataStore.repo.readString("meetingPoints")
        if (json != null) {
            @Suppress("UNCHECKED_CAST")
            meetingPoints = Gson().fromJson<Any?>(json, type) as MutableList<MeetingsPoint>
        }
    } catch (e: java.lang.Exception) {
        loge(("DataStore Error reading key '" + "meetingPoints" + "': " + e.message))
    }
    savedMeetingPoints.element = meetingPoints
    if (savedMeetingPoints.element.isEmpty()) {
        // The placeholder makes sure the adapter always has at least one row.
        savedMeetingPoints.element.add(MeetingsPoint(id = 0, text = "", isEditable = true))
    }
    adapter.submitData(0, savedMeetingPoints.element)
    val beforeMeetings = savedMeetingPoints.element.map { point ->
        point.text
    }
    // This needs at least one question with at least one option; an empty list throws
    // IndexOutOfBoundsException.
    val answer = Answer(
        noteTypeId = item.questions.get(0).noteTypeId, noteTypeName = item.questions.get(0).noteTypeName, questionId = item.questions.get(0).questionId, questionName = item.questions.get(0).questionName, answerId = item.questions.get(0).options.get(0).answerId, answerName = item.questions.get(0).options.get(0).answerName, meetingPoints = beforeMeetings.map { it.orEmpty() }.toMutableList()
    )
    viewModel.addSelectedAnswer(answer)
}
