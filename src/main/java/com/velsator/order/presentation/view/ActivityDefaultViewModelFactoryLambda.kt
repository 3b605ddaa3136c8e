/*
 * Hands back the host activity's default view model factory each time it is invoked. It throws
 * when the fragment is not attached.
 */
package com.velsator.order.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultViewModelFactoryLambda(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
