/*
 * Returns the host activity's default view model factory on each call, which requires the fragment
 * to be attached at that time.
 */
package com.velsator.manage_outlet.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
