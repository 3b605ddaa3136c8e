/*
 * Collects note comment results into the view model's backing state, each emission replacing the
 * last; onNoteCommentsFailure covers thrown errors.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.NoteComment

import kotlinx.coroutines.flow.FlowCollector

internal class NoteCommentsCollector(
    private val viewModel: AroundMeViewModel
) : FlowCollector<ApiResult<NoteComment>> {
    override suspend fun emit(value: ApiResult<NoteComment>) {
        viewModel._noteComments.value = value
    }
}
