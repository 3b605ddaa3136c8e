/*
 * Drives the note dialog from the view model's data flow. A progress dialog is shown while
 * loading, and an error toast appears on failure. On success for the "market_visit" type, the note
 * marked "MNT010" becomes the fragment's item and the dialog is initialised, and a note with an
 * empty answer is saved first whenever that note is missing or has no questions. It reads and
 * writes the fragment's viewModel, item, navData and progressDialog, so these must be ready before
 * collect is called.
 */
package com.velsator.work_note.view

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.toastyError

class ViewModelDataCollector(
    private val fragment: WorkNoteAddDialogFragment
) {
    /**
     * Collects data from the ViewModel and performs actions based on the data state.
     * Shows a progress dialog while loading, hides it once the data has been handled or on error.
     */
    suspend fun collect() {
        // Suspends for as long as the flow keeps emitting, and handles each state in arrival
        // order.
        fragment.viewModel.data.collect { result ->
            when (result) {
                is RequestState.Idle -> {}

                is RequestState.Loading -> fragment.progressDialog.show()

                is RequestState.Success -> {
                    // With no type set, a success only dismisses the progress dialog.
                    if (!fragment.type.isNullOrEmpty()) {
                        if (fragment.type == "market_visit") {

                            // Null when the list is empty or no note carries that code, which
                            // sends control to the else branch below.
                            val questionNote = result.data.data.firstOrNull { note ->
                                note.noteTypeCode == "MNT010"
                            }

                            if (questionNote != null) {
                                fragment.item = questionNote
                                if (fragment.item.questions.isNullOrEmpty()) {

                                    // The site comes from navData.obj when it was navigated from
                                    // "Order", and otherwise from the view model's selected
                                    // outlet.
                                    fragment.viewModel.saveNote(
                                        commonNote = "",
                                        outletId = if (isNotNull(fragment.navData.obj) && fragment.navData.obj!!.navigatedFrom == "Order") fragment.navData.obj?.outletId!! else fragment.viewModel.selectedOutlet.outletId,
                                        siteCode = if (isNotNull(fragment.navData.obj) && fragment.navData.obj!!.navigatedFrom == "Order") fragment.navData.obj?.outletCode!! else fragment.viewModel.selectedOutlet.outletCode,
                                        siteName = fragment.viewModel.selectedOutletName,
                                        noteTypeId = fragment.item.noteTypeId,
                                        noteTypeName = fragment.item.noteTypeName.toString()
                                    )
                                }

                                // Runs after item is assigned, whether or not a save happened
                                // above.
                                fragment.init()
                                fragment.progressDialog.dismiss()

                            } else {

                                // Without a matching note, the save uses type id 0 and an empty
                                // type name, and init is not called.
                                fragment.viewModel.saveNote(
                                    commonNote = "",
                                    outletId = if (isNotNull(fragment.navData.obj) && fragment.navData.obj!!.navigatedFrom == "Order") fragment.navData.obj?.outletId!! else fragment.viewModel.selectedOutlet.outletId,
                                    siteCode = if (isNotNull(fragment.navData.obj) && fragment.navData.obj!!.navigatedFrom == "Order") fragment.navData.obj?.outletCode!! else fragment.viewModel.selectedOutlet.outletCode,
                                    siteName = fragment.viewModel.selectedOutletName,
                                    noteTypeId = 0,
                                    noteTypeName = ""
                                )
                                fragment.progressDialog.dismiss()
                            }

                        } else {
                            val questionNote = result.data
                            fragment.progressDialog.dismiss()
                        }
                    } else {
                        fragment.progressDialog.dismiss()
                    }
                }

                is RequestState.Error -> {
                    // The dialog is dismissed before the toast so the error is not left behind a
                    // spinner.
                    fragment.progressDialog.dismiss()
                    toastyError(fragment, result.error)
                }
            }
        }
    }

}
