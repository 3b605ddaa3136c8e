/*
 * Function object that supplies the hosting Activity's ViewModelStore, so ViewModels obtained
 * through it are scoped to the Activity rather than to the fragment.
 */
package com.velsator.manage_dealer.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Custom ViewModelStoreProducer that retrieves the ViewModelStore from the specified Fragment's Activity.
 */
class ActivityViewModelStoreProducer(
    /**
     * The Fragment associated with this ViewModelStoreProducer.
     */
    private val fragment: Fragment
) : () -> ViewModelStore {

    /**
     * Get the ViewModelStore from the Fragment's Activity.
     *
     * @return The ViewModelStore retrieved from the Activity associated with the Fragment.
     */
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only be called while it has an Activity.
        return fragment.requireActivity().viewModelStore
    }
}
