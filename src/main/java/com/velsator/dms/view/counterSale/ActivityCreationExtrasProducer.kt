/*
 * Yields creation extras for an activity-scoped view model: the supplied producer's result when
 * one exists, otherwise the host activity's default extras, which requires an attached fragment.
 */
package com.velsator.dms.view.counterSale

import androidx.fragment.app.Fragment

internal class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val fragment: Fragment
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
