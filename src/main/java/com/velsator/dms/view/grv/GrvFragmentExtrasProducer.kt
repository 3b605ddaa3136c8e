/*
 * Produces creation extras for an activity-scoped view model, preferring the caller's producer and
 * falling back to the activity defaults.
 */
package com.velsator.dms.view.grv

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Retrieve the [CreationExtras] of the activity
 */
internal class GrvFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer selects the defaults, and a detached fragment throws.
        return extrasProducer?.invoke()
            ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
