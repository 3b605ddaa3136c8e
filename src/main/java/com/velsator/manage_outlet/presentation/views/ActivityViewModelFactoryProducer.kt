/*
 * Supplies the host activity's default view model factory, which requireActivity fetches only at
 * invocation time, throwing if the fragment is detached.
 */
package com.velsator.manage_outlet.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
