/*
 * Supplies the host activity's default view model factory for creating activity-scoped view
 * models.
 */
package com.velsator.dms.view.doCreation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Requires an attached fragment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
