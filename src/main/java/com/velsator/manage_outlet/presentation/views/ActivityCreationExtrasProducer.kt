/*
 * Provides CreationExtras for activity-scoped view models, preferring a caller-supplied producer.
 */
package com.velsator.manage_outlet.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    // Falls back to the activity's default extras when no producer is given or it yields none
    override fun invoke(): CreationExtras {
        // The activity is only required on the fallback path, so a producer returning extras works
        // even before attachment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
