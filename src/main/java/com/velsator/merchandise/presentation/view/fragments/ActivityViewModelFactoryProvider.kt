/*
 * When invoked, returns the host activity's default ViewModelProvider.Factory, so view models are
 * created with the activity's factory.
 */
package com.velsator.merchandise.presentation.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
