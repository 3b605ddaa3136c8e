/*
 * Saves a market or retail visit note with fixed type id 10, the given text and site code, and the
 * outlet id from navData. On success it shows a toast and pops the back stack, and on failure it
 * shows an error and stays.
 */
package com.velsator.work_note.view

import androidx.navigation.fragment.findNavController
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess

class VisitNoteSaver(
    private val fragment: WorkNoteAddDialogFragment,
    private val commonNote: String,
    private val siteCode: String
) {

    suspend fun save() {
        val saved = fragment.viewModel.saveNote(
            commonNote = commonNote,
            outletId = fragment.navData.obj?.outletId!!,
            siteCode = siteCode,
            siteName = fragment.viewModel.selectedOutletName,
            noteTypeId = 10,
            noteTypeName = "Market/Retail Visit"
        )
        if (saved) {
            toastySuccess(fragment, "Note has been saved successfully!")
            fragment.findNavController().popBackStack()
        } else {
            toastyError(fragment, "Failed to save note!")
        }
    }
}
