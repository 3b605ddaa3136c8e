/*
 * Hands back the host activity's ViewModelStore, so view models obtained through it are shared at
 * activity scope.
 */
package com.velsator.dashboard.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
