/*
 * Suspends for 100 ms, then smooth-scrolls the note-type list to the position. Cancelling during
 * the wait skips the scroll.
 */
package com.velsator.work_note.view

import com.velsator.work_note.databinding.FragmentWorkNoteTopicsBinding
import kotlinx.coroutines.delay

internal suspend fun scrollNoteTypesAfterDelay(
    binding: FragmentWorkNoteTopicsBinding,
    position: Int,
) {
    delay(100)
    binding.rvNoteTypes.smoothScrollToPosition(position)
}
