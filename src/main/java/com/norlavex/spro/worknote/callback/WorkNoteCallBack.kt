/*
 * What a row of the work-note form asks its screen to do: pick the users a note is assigned to,
 * or attach photos to it.
 */
package com.norlavex.spro.worknote.callback

import com.norlavex.spro.businessObject.Note

interface WorkNoteCallBack {
    fun onAddAssignedUser(note: Note)
    fun onCameraClick(note: Note)
}
