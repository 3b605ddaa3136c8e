/*
 * Runs the block once in the receiver scope, but only if the fragment is added and at least
 * resumed.
 */
package com.velsator.core.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.repeatOnLifecycleBlock(
    fragment: Fragment,
    block: suspend CoroutineScope.() -> Unit
) {
    // Otherwise the call returns at once without running the block.
    if (
        fragment.isAdded &&
        fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    ) {
        block()
    }
}
