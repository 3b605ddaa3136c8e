/*
 * Suspends the calling coroutine for three seconds, then returns.
 */
package com.velsator.order.presentation.view

import kotlinx.coroutines.delay

internal suspend fun waitBeforeTextChange() {
    delay(3_000)
}
