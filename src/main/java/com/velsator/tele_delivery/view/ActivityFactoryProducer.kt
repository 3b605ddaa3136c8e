/*
 * Supplies the host activity's default ViewModelProvider.Factory; requireActivity throws if the
 * fragment is not attached when invoked.
 */
package com.velsator.tele_delivery.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
