/*
 * Supplies the host activity's default view model factory, so activity-scoped view models are
 * built the same way as the activity's own.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
