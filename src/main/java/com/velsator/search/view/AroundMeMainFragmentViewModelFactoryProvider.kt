/*
 * Supplies the host activity's default ViewModelProvider.Factory, read at each invoke;
 * requireActivity throws when the fragment is not attached.
 */
package com.velsator.search.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AroundMeMainFragmentViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
