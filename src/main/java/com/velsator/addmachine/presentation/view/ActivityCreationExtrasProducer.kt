/*
 * Supplies creation extras for an activity-scoped view model, taking them from the given producer
 * or else from the activity's defaults.
 */
package com.velsator.addmachine.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity defaults are read only when no producer was passed.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
