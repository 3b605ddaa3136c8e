/*
 * Supplies the host activity's default ViewModelProvider.Factory, so the fragment builds
 * activity-scoped ViewModels with the activity's own factory.
 */
package com.velsator.dms.view.demand

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Shared with activity */
class ActivityViewModelFactorySecond(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory
{
    // Resolved on each call, so the fragment must be attached when the provider asks for it.
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
