/*
 * Callback that lets an order dialog tell its owner it was dismissed.
 */
package com.velsator.welcome_screen.domain

interface OrderDialogListener {
    fun onOrderDialogDismissed()
}
