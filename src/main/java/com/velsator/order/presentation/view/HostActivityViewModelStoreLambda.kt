/*
 * Returns the host activity's ViewModelStore, which scopes resolved view models to the activity.
 * It throws when the fragment is not attached.
 */
package com.velsator.order.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HostActivityViewModelStoreLambda(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
