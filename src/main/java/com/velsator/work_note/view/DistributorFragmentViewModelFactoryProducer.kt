/*
 * Returns the hosting activity's default ViewModelProvider.Factory, which requires the fragment to
 * be attached to an activity when invoked.
 */
package com.velsator.work_note.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class DistributorFragmentViewModelFactoryProducer(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
