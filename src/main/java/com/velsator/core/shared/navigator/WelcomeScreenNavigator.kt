/*
 * Declares one no-argument, no-result navigation call that implementers must supply.
 */
package com.velsator.core.shared.navigator

/**
 * Interface for navigating to the welcome screen.
 */
interface WelcomeScreenNavigator {
    fun navigateToWelcomeScreen()
}
