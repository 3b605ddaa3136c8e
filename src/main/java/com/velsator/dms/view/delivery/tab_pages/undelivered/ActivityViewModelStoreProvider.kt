/*
 * Returns the host activity's ViewModelStore, so view models scoped through it are shared with the
 * activity.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The store is looked up again on every call rather than cached.
        return fragment.requireActivity().viewModelStore
    }
}
