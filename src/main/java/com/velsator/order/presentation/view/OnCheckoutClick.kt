/*
 * Routes a checkout tap for the selected outlet. A last-visited outlet goes straight back to the
 * outlet list. An outlet without an order gets a warning, a checkout dialog or a mandatory-process
 * check, chosen by the elapsedTime field (fed by the timer collector) and by whether the user is
 * SR. Every no-order branch returns early, so the final check at the end runs only for outlets
 * that have an order.
 */
package com.velsator.order.presentation.view

import androidx.lifecycle.lifecycleScope
import com.velsator.core.user
import com.velsator.core.utils.isSR
import com.velsator.core.utils.showCustomDialog
import com.velsator.order.R
import kotlinx.coroutines.launch

internal suspend fun OrderOutletDetailsFragment.onCheckoutClick() {
    //If outlet is last visited, redirect to next outlet list after checkout
    //Else, follow same procedure without redirecting to next outlet list after checkout
    if (viewModel.selectedOutlet?.isLastVisitedOutlet == true) {
        //set outlet is last visited to false to remove ui hide condition from outlet list
        viewModel.selectedOutlet?.isLastVisitedOutlet = false
        navigateToOutletListFragment()
    } else {
        //If outlet has no order, warn first while elapsed time is within 240, then go to checkout
        //Else, go back once mandatory processes are done
        if (!viewModel.outletHasOrder(viewModel.selectedOutlet?.id ?: 0)) {
            // For example, an elapsedTime of 240 still shows the warning, while 241 skips it.
            if (elapsedTime <= 240) {
                requireContext().showCustomDialog(
                    4,
                    getString(R.string.check_out_title),
                    getString(R.string.check_out_warning_message),
                    onPositiveClick = {
                        //If user is SR, show checkout dialog, else check mandatory processes
                        if (user.roleId.isSR()) {
                            showCheckoutDialog()
                        } else {
                            // The mandatory checks run in a coroutine tied to the view lifecycle,
                            // launched from inside the dialog callback.
                            viewLifecycleOwner.lifecycleScope.launch {
                                // When no mandatory process is done, the dialog is shown.
                                // Otherwise navigation happens only if isMandatoryProcessDone is
                                // true, and nothing happens here if it is false.
                                if (isAnyMandatoryProcessHasDone().not()) {
                                    showCheckoutDialog()
                                } else if (isMandatoryProcessDone()) {
                                    navigateToOutletListFragment()
                                }
                            }
                        }
                    }
                )
                return
            } else if (user.roleId.isSR()) {
                showCheckoutDialog()
                return
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    if (isAnyMandatoryProcessHasDone().not()) {
                        showCheckoutDialog()
                    } else if (isMandatoryProcessDone()) {
                        navigateToOutletListFragment()
                    }
                }
                return
            }
        }
        if (isMandatoryProcessDone()) {
            navigateToOutletListFragment()
        }
    }
}
