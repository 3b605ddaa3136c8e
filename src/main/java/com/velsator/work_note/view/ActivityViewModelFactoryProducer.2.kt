/*
 * Supplies the hosting activity's default view model factory, read at call time, so the fragment
 * must be attached when it is invoked.
 */
package com.velsator.work_note.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Activity-scoped ViewModelProvider.Factory producer
class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
