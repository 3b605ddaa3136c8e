/*
 * Carries one work note as an immutable value, bundling its type, site, coordinates, images,
 * timing and integer status fields.
 */
package com.velsator.core.roomDb.entity

import com.velsator.core.utils.Image

/**
 * Only noteId, commonNote and lifeCycle lack defaults, so every construction must pass them. Other
 * fields fall back to zero, empty text or an empty list.
 */
data class WorkNoteEntity(
    val id: Int = 0,
    val noteId: String,
    val commonNote: String,
    val noteTypeId: Int = 0,
    val noteTypeCode: String = "",
    val noteTypeName: String = "",
    val lineData: String = "",
    val assignedEmployees: String = "",
    val siteId: Int = 0,
    val siteCode: String = "",
    val siteName: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val imageListStr: String = "",
    val imageListFile: List<Image> = emptyList(),
    val folderName: String = "",
    val dateTime: String = "",
    val geroAddress: String = "",
    val isTemp: Int = 0,
    val reason: String = "",
    val lifeCycle: Int,
    val isSync:Int=0,
    val challenge:String=""
) {
    companion object {
        const val WORK_NOTE_TABLE_NAME = "work_note_table"
    }
}
