/*
 * Suspends the caller for 200 milliseconds and does nothing else.
 */
package com.norlavex.spro.mainManu

import kotlinx.coroutines.delay

private suspend fun checkTargetIsAccepted() {
    delay(200)
}
