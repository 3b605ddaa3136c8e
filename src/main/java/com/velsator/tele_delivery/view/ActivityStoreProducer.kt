/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared at activity
 * scope.
 */
package com.velsator.tele_delivery.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
