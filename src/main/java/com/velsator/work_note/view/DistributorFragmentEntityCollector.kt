/*
 * Resets the fragment's UI when the collected work-note entity flow emits null.
 */
package com.velsator.work_note.view

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

import kotlinx.coroutines.flow.FlowCollector

private class DistributorFragmentEntityCollector(
    private val fragment: DistributorFragment
) : FlowCollector<DistributorWorkNoteEntity?> {
    override suspend fun emit(value: DistributorWorkNoteEntity?) {
        // Non-null entities are ignored here and cause no UI change.
        if (value == null) {
            fragment.resetUI()
        }
    }
}
