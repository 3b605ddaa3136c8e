/*
 * Returns the host activity's default view model factory and throws when the fragment is detached.
 */
package com.velsator.core.ui.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private val Fragment.activityViewModelProviderFactory: ViewModelProvider.Factory
    get() = requireActivity().defaultViewModelProviderFactory
