/*
 * Supplies creation extras for activity-scoped view models, using the given producer when there is
 * one.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When the producer is null, the host activity's default extras are used.
        return extrasProducer?.invoke()
            ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
