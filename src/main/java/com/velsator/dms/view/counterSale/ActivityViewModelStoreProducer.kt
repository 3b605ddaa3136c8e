/*
 * Supplies the host activity's ViewModelStore, so the fragment's view models are shared
 * activity-wide; requireActivity throws when the fragment is detached.
 */
package com.velsator.dms.view.counterSale

import androidx.fragment.app.Fragment

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
