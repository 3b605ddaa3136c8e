/*
 * A back handler that is enabled from construction and consumes back presses without doing
 * anything.
 */
package com.velsator.order.presentation.view

import androidx.activity.OnBackPressedCallback

class BackPressedCallback : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Do nothing
    }

}
