/*
 * Returns the host activity's default ViewModelProvider.Factory, so ViewModels are built as the
 * activity would build them.
 */
package com.velsator.tele_delivery.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducerB(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
