/*
 * Collects the view model's note-type flow through NoteTypesCollector, suspending while collection
 * runs.
 */
package com.velsator.work_note.view

internal suspend fun observeNoteTypes(fragment: WorkNoteTopicsFragment) {
    fragment.viewModel.data
        .collect(NoteTypesCollector(fragment))
}
