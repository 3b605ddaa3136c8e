/*
 * Supplies the host activity's default view model factory, read each time invoke is called.
 */
package com.velsator.dms.view.grv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Retrieve [ViewModelProvider.Factory] from the activity
 */
internal class GrvFragmentFactoryProducer(private val thisActivityViewModels: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Throws if called before the fragment is attached.
     */
    override fun invoke() = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
