/*
 * Yields creation extras for an activity-scoped view model, and prefers a producer supplied by the
 * caller.
 */
package com.velsator.dms.view.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class SettingsFragmentActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // A null producer, or one that returns null, falls back to the activity's default extras.
        if (extras != null) {
            return extras
        }
        val owner = fragment.requireActivity()
        return owner.defaultViewModelCreationExtras
    }
}
