/*
 * Produces creation extras for an activity-scoped view model: the given producer's result when
 * non-null, otherwise the host activity's default extras.
 */
package com.velsator.merchandise.presentation.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelsExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {

        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras

    }

}
