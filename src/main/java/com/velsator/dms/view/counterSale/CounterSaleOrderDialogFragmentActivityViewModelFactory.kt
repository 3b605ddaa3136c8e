/*
 * Zero-argument function returning the host activity's default ViewModelProvider.Factory for
 * creating activity-scoped ViewModels.
 */
package com.velsator.dms.view.counterSale

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class CounterSaleOrderDialogFragmentActivityViewModelFactory(
    private val thisActivityViewModels: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolved on each call; requireActivity throws if the fragment is detached.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
