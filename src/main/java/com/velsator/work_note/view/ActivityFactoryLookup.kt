/*
 * Looks up the attached activity's default ViewModel factory on each call, so created view models
 * match activity-scoped ones.
 */
package com.velsator.work_note.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLookup(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
