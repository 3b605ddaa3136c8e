/*
 * Returns the hosting activity's view model store, scoping view models to the activity.
 */
package com.velsator.dms.view.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class SettingsFragmentActivityStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not yet attached to an activity.
        val owner = fragment.requireActivity()
        return owner.viewModelStore
    }
}
