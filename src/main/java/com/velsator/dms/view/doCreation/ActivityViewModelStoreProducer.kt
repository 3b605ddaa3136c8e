/*
 * Yields the host activity's ViewModelStore, scoping view models to that activity.
 */
package com.velsator.dms.view.doCreation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws when the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
