/*
 * Runs the block each time the fragment's view lifecycle reaches RESUMED and cancels it when it
 * drops below.
 */
package com.velsator.work_note.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun DistributorFragment.launchRepeat(
    block: suspend () -> Unit
) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        block()
    }
}
