/*
 * Function object that hands out the hosting Activity's default ViewModelProvider.Factory, so
 * ViewModels are built with the same factory the Activity uses.
 */
package com.velsator.manage_dealer.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Custom ViewModelFactoryProducer that retrieves the default ViewModelFactory from the specified Fragment's Activity.
 */
class ActivityViewModelFactoryProducer(
    /**
     * The Fragment associated with this ViewModelFactoryProducer.
     */
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    /**
     * Get the default ViewModelFactory from the Fragment's Activity.
     *
     * @return The default ViewModelFactory retrieved from the Activity associated with the Fragment.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is looked up on every invoke rather than cached, and requireActivity throws
        // IllegalStateException when the fragment has no Activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
