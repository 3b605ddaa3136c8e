/*
 * Returns the host activity's default ViewModelProvider factory on each call. requireActivity
 * throws if the fragment is not attached.
 */
package com.velsator.order.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
