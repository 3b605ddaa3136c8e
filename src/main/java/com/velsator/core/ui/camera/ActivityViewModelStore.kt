/*
 * Returns the host activity's view model store and throws when the fragment is detached.
 */
package com.velsator.core.ui.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private val Fragment.activityViewModelStore: ViewModelStore
    get() = requireActivity().viewModelStore
