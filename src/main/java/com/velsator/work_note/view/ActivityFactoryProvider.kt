/*
 * Returns the host activity's default ViewModel factory each time it is invoked, and requires the
 * fragment to be attached.
 */
package com.velsator.work_note.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
