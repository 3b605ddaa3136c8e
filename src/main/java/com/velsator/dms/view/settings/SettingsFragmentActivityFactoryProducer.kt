/*
 * Returns the hosting activity's default view model factory, so view models are built the way the
 * activity would build them.
 */
package com.velsator.dms.view.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class SettingsFragmentActivityFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = fragment.requireActivity()
        return owner.defaultViewModelProviderFactory
    }
}
