/*
 * Runs when editing of a common note starts. It first resets the selected users to the initial
 * assigned list and marks the fragment as editing. It then reads the device location and measures
 * its distance to the note's coordinates. After the checks below, the editing UI is shown and the
 * assigned list is resubmitted, or an out-of-range error toast appears.
 */
package com.velsator.work_note.view

import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getDistance
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError
import com.velsator.work_note.R

// -------------------------- Suspending lambda for location checking --------------------------
class LocationCheckTask(private val fragment: NoteDetailsFragment) {
    suspend fun run() {
        fragment.viewModel.saveSelectedUser(fragment.viewModel.initialAssignedList)
        fragment.isEditCommonNote = true

        val currentLocation = getCurrentLocationSuspend(fragment.context)
        val userDistance = currentLocation?.let { getDistance(it, fragment.data.geoLat, fragment.data.geoLon) }

        val distance = userDistance!!
        loge(distance, "user_distance")

        // The first branch admits MNT010 notes only at a distance of 100.0 or less. The second
        // admits every other type whatever the distance. So only an MNT010 note at, say, 150.0
        // reaches the error.
        when {
            (fragment.data.noteTypeCode == "MNT010" && distance <= 100.0) -> {
                fragment.updateUI(
                    fragment.data.assignForm.toString(),
                    fragment.data.assignTo.toString(),
                    fragment.data.isEditable,
                    fragment.data.isSolved
                )
                fragment.submitAssignedListToView()
            }

            fragment.data.noteTypeCode != "MNT010" -> {
                fragment.updateUI(
                    fragment.data.assignForm.toString(),
                    fragment.data.assignTo.toString(),
                    fragment.data.isEditable,
                    fragment.data.isSolved
                )
                fragment.submitAssignedListToView()
            }

            else -> {
                toastyError(fragment, fragment.getString(R.string.you_are_not_in_range))
            }
        }
    }
}
