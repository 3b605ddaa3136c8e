/*
 * Collects the view model's dashboard flow through DashBoardCollector until the flow completes or
 * the caller is cancelled.
 */
package com.velsator.work_note.view

internal suspend fun observeDashBoard(fragment: WorkNoteTopicsFragment) {
    fragment.viewModel.noteDashBoard.collect(DashBoardCollector(fragment))
}
