/*
 * Yields the host activity's ViewModelStore, so resulting view models are scoped to the activity.
 */
package com.velsator.dms.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class DmsLiteHomeFragmentViewModelStore(private val fragment: Fragment) :
    () -> ViewModelStore by {
    fragment.requireActivity().viewModelStore
}
