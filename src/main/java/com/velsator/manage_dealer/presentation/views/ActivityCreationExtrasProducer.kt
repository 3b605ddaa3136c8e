/*
 * Function object supplying CreationExtras for ViewModel creation. A caller-given producer takes
 * priority; otherwise the hosting Activity's default extras are used.
 */
package com.velsator.manage_dealer.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Custom CreationExtrasProducer that provides ViewModel creation extras for a Fragment or retrieves them
 * from the Fragment's Activity if not explicitly provided.
 */
class ActivityCreationExtrasProducer(
    /**
     * Custom CreationExtrasProducer that can be used to provide specific ViewModel creation extras.
     */
    private val extrasProducer: (() -> CreationExtras)? = null,

    /**
     * The Fragment associated with this CreationExtrasProducer.
     */
    private val fragment: Fragment
) : () -> CreationExtras {

    /**
     * Get the ViewModel creation extras for the Fragment or retrieve them from the Fragment's Activity.
     *
     * @return The ViewModel creation extras for the Fragment.
     */
    override fun invoke(): CreationExtras {
        // The elvis operator only touches the Activity when extrasProducer is null, so a supplied
        // producer works even while the fragment is detached. Without one, requireActivity throws
        // if there is no Activity.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
