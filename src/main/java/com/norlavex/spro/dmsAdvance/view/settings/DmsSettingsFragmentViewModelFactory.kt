/*
 * Exposes the host activity's default view model factory, throwing if the fragment is unattached.
 */
package com.norlavex.spro.dmsAdvance.view.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

val Fragment.requireDefaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = requireActivity().defaultViewModelProviderFactory
