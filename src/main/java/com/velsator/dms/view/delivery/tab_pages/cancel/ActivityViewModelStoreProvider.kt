/*
 * Returns the host activity's ViewModelStore. requireActivity throws IllegalStateException if the
 * fragment is not attached.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
