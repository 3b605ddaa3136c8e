/*
 * Handles note-type request states for the topics fragment. Errors show a toast, idle and loading
 * are ignored, and success rebuilds the fragment's list and submits it to the note-type adapter.
 */
package com.velsator.work_note.view

import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.FlowCollector

internal class NoteTypesCollector(
    private val fragment: WorkNoteTopicsFragment,
) : FlowCollector<RequestState<NoteDto>> {
    override suspend fun emit(value: RequestState<NoteDto>) {
        when (value) {
            is RequestState.Error -> {
                fragment.toastyError(value.error)
            }
            is RequestState.Idle -> {}
            is RequestState.Loading -> {}
            is RequestState.Success -> {
                // Clearing first stops repeated successes from appending duplicates to the
                // fragment's shared list.
                fragment.list.clear()
                val notShowDataList = value.data.notShowList
                loge(notShowDataList.toJson(), "disableList")
                for (l in value.data.data) {
                    // Types whose code is in the hidden list are skipped, and an empty hidden list
                    // keeps every type.
                    if (notShowDataList.contains(l.noteTypeCode).not()) {
                        fragment.list.add(l)
                    }
                }
                // Only the value 1 appends the extra quick-note entry, after the filtered types.
                if (value.data.quickNoteEnabled == 1) {
                    fragment.list.add(fragment.addMarkiToList())
                }
                fragment.adapterNoteType.submitItems(fragment.list)
            }
        }
    }
}
