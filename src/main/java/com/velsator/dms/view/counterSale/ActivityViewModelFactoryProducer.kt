/*
 * Supplies the host activity's default view model factory, pairing with the activity store and
 * extras producers to build activity-scoped view models.
 */
package com.velsator.dms.view.counterSale

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
