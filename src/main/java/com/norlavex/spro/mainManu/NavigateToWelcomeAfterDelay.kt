/*
 * Waits 100 milliseconds, then sends the fragment to the welcome screen.
 */
package com.norlavex.spro.mainManu

import kotlinx.coroutines.delay

private suspend fun MainMenuFragment.navigateToWelcomeAfterDelay() {
    delay(100)
    navigateToWelcomeScreen()
}
