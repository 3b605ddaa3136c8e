/*
 * Supplies the hosting activity's default view model factory, so activity-scoped view models are
 * built the way the activity builds them.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
