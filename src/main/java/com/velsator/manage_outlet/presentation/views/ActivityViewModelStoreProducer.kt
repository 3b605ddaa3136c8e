/*
 * Supplies the host activity's ViewModelStore, so view models created through it are shared with
 * the activity.
 */
package com.velsator.manage_outlet.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * requireActivity throws if the fragment is not attached when this is invoked.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
