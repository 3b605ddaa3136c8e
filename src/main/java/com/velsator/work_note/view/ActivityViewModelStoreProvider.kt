/*
 * Supplies the hosting activity's ViewModelStore so that view models are shared across fragments.
 * requireActivity throws if the fragment is detached.
 */
package com.velsator.work_note.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * @suppress
 */
class ActivityViewModelStoreProvider(private val activityViewModels: Fragment) : () -> ViewModelStore {
    override fun invoke() = activityViewModels.requireActivity().viewModelStore
}
