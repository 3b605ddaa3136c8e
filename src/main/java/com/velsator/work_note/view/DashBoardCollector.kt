/*
 * Handles dashboard request states for the topics fragment. Errors become an error toast, idle and
 * loading do nothing, and success passes the response to the fragment's dashboard update.
 */
package com.velsator.work_note.view

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.work_note.model.WorkNoteDashResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DashBoardCollector(
    private val fragment: WorkNoteTopicsFragment,
) : FlowCollector<RequestState<WorkNoteDashResponse>> {
    override suspend fun emit(value: RequestState<WorkNoteDashResponse>) {
        when (value) {
            is RequestState.Error -> {
                fragment.toastyError(value.error)
            }
            is RequestState.Idle -> {

            }
            is RequestState.Loading -> {

            }
            is RequestState.Success -> {
                // let only forwards the data here and adds no null check.
                value.data.let {
                    fragment.updateDashBoard(it)
                }
            }
        }
    }
}
