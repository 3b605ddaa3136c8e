/*
 * Supplies the hosting activity's default ViewModelProvider.Factory; requireActivity throws if the
 * fragment is not attached.
 */
package com.velsator.dms.view.collection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
