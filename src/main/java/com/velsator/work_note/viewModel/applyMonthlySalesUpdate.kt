/*
 * Replaces the view model's current distributor work note wholesale with the monthly-sales-updated
 * entity.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

internal fun DistributorViewModel.applyMonthlySalesUpdate(updated: DistributorWorkNoteEntity) {
    _currentDistributorWorkNote.value = updated
}
