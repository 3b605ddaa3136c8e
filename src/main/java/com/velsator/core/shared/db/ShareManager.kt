/*
 * Injectable facade over ShareDataRepository: each method forwards its argument unchanged to the
 * matching repository call, so callers depend on this class rather than the repository.
 */
package com.velsator.core.shared.db

import com.velsator.core.shared.model.ImageSubmitData
import com.velsator.core.shared.model.NoteSubmitData
import javax.inject.Inject

class ShareManager @Inject constructor(
    private val shareDataRepository: ShareDataRepository
) {
    fun saveStandardNoteInDatabase(note: NoteSubmitData) {
        shareDataRepository.saveStandardNoteInDatabase(note)
    }
    fun saveImages(images: ImageSubmitData){
        shareDataRepository.saveImage(images)
    }
}
