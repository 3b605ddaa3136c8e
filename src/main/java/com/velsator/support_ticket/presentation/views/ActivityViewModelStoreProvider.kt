/*
 * Resolves the store only when invoked, so a fragment can share view models with its activity.
 * requireActivity throws if the fragment is not attached at that moment.
 */
package com.velsator.support_ticket.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

// Supplies the hosting activity's ViewModelStore for activity-scoped view models
class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
