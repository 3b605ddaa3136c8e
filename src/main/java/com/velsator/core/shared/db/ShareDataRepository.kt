/*
 * Contract for saving note and image submissions; implementations are injected into ShareManager.
 */
package com.velsator.core.shared.db

import com.velsator.core.shared.model.ImageSubmitData
import com.velsator.core.shared.model.NoteSubmitData

interface ShareDataRepository {
    fun saveStandardNoteInDatabase(note: NoteSubmitData)
    fun saveImage(image: ImageSubmitData)
}
