/*
 * Supplies the host activity's ViewModelStore, so ViewModels obtained through it are shared by
 * every fragment of that activity.
 */
package com.velsator.dms.view.demand

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Shared with activity */
class ActivityViewModelStoreSecond(private val fragment: Fragment) :
    () -> ViewModelStore
{
    // requireActivity throws IllegalStateException while the fragment is detached, so this must be
    // called only after attachment.
    override fun invoke() = fragment.requireActivity().viewModelStore
}
