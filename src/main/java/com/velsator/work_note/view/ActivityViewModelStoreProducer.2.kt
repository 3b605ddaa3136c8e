/*
 * Supplies the hosting activity's ViewModelStore, so view models kept in it belong to the activity
 * rather than the fragment.
 */
package com.velsator.work_note.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Activity-scoped ViewModelStore producer
class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
