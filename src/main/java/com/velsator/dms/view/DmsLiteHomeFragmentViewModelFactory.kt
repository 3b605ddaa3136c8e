/*
 * Yields the host activity's default ViewModelProvider factory; requireActivity throws if the
 * fragment is not attached.
 */
package com.velsator.dms.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DmsLiteHomeFragmentViewModelFactory(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory by {
    fragment.requireActivity().defaultViewModelProviderFactory
}
