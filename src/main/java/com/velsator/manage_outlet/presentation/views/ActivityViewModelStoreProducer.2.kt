/*
 * Lazily supplies the hosting activity's ViewModelStore; invoking it before the fragment is
 * attached throws, since requireActivity is used.
 */
package com.velsator.manage_outlet.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
