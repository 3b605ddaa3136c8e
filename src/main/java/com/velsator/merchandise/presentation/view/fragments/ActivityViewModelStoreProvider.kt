/*
 * Returns the host activity's ViewModelStore each time it is invoked, so view models are scoped to
 * the activity; requireActivity throws if the fragment is not attached.
 */
package com.velsator.merchandise.presentation.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
