/*
 * Returns the host activity's default ViewModelProvider.Factory. It throws if the fragment has no
 * attached activity.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
