/*
 * Supplies creation extras for an activity-scoped view model: the given producer's extras when one
 * is supplied, otherwise the hosting activity's default extras.
 */
package com.velsator.work_note.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Activity-scoped CreationExtras producer
class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
