/*
 * Looks up the hosting activity's default view model factory on each invoke. requireActivity
 * throws if the fragment is detached at that time.
 */
package com.velsator.support_ticket.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
