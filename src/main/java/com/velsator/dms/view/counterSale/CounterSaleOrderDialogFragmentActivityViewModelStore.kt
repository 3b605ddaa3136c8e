/*
 * Zero-argument function yielding the ViewModelStore of the activity hosting the fragment, so
 * ViewModels kept there are shared activity-wide.
 */
package com.velsator.dms.view.counterSale

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class CounterSaleOrderDialogFragmentActivityViewModelStore(
    private val thisActivityViewModels: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached yet.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
