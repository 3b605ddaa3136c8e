/*
 * Yields the host activity's default view-model factory each time it is invoked, and throws if the
 * fragment is detached.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryFallback(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
