/*
 * Exposes the host activity's ViewModelStore, so fragment view models live activity-wide.
 */
package com.norlavex.spro.dmsAdvance.view.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

val Fragment.requireViewModelStore: ViewModelStore
    get() = requireActivity().viewModelStore
