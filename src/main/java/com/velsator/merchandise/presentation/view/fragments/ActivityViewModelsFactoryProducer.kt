/*
 * Lazily returns the host activity's default view model factory, so activity-scoped view models
 * are built as the activity builds them.
 */
package com.velsator.merchandise.presentation.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelsFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
