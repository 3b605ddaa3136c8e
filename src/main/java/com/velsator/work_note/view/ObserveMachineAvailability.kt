/*
 * Watches machine availability requests, showing the progress dialog while loading, then either
 * opening machine details or toasting an error.
 */
package com.velsator.work_note.view

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeMachineAvailability(fragment: WorkNoteTopicsFragment) {
    // collectLatest cancels unfinished handling of an older state when a newer one arrives.
    fragment.viewModel.machineAvailability.collectLatest { value ->
        when (value) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> fragment.progressDialog.show()
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // A completed request can still report failure through its success flag, and then
                // its message is toasted instead.
                if (value.data.success) {
                    fragment.navigateToMachineDetailsFragment(value.data.data.machine)
                } else {
                    fragment.toastyError(value.data.message)
                }
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }
        }
    }
}
