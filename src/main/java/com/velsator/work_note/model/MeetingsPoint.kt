/*
 * Holds one meeting point: an id, optional text and an editable flag.
 */
package com.velsator.work_note.model

data class MeetingsPoint(
    val id: Int,
    val text: String? = null,
    val isEditable:Boolean,
    )
