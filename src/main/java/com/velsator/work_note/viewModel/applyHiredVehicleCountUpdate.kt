/*
 * Replaces the view model's current distributor work note wholesale with the
 * hired-vehicle-count-updated entity.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

internal fun DistributorViewModel.applyHiredVehicleCountUpdate(updated: DistributorWorkNoteEntity) {
    _currentDistributorWorkNote.value = updated
}
