/*
 * Supplies the host activity's ViewModelStore, so view models are shared across its fragments.
 */
package com.velsator.dms.view.grv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Retrieve the [ViewModelStore] of the activity.
 */
internal class GrvFragmentActivityStoreProducer(private val thisActivityViewModels: Fragment) :
    () -> ViewModelStore {
    /**
     * requireActivity throws when the fragment is detached.
     */
    override fun invoke() = thisActivityViewModels.requireActivity().viewModelStore
}
