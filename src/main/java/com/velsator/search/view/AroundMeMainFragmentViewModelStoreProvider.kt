/*
 * Supplies the host activity's ViewModelStore, scoping view models to the activity;
 * requireActivity throws if the fragment is not attached.
 */
package com.velsator.search.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AroundMeMainFragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
