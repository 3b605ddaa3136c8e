/*
 * Timeout failure whose message gives attempts and whole seconds per attempt, e.g. 3 attempts of
 * 1.5 s reads "(1s each)".
 */
package com.velsator.visitor_request.presentation.util

import kotlin.time.Duration

/**
 * Timeout exception with enhanced message
 */
class TimeoutException(
    val operation: String,
    val attempts: Int,
    val timeoutDuration: Duration,
    cause: Throwable? = null
) : Exception(
    "Operation '$operation' timed out after $attempts attempts (${timeoutDuration.inWholeSeconds}s each)",
    cause
) {
    /**
     * Both getters delegate to TimeoutHandler on every read; nothing is stored.
     */
    val userFriendlyMessage: String
        get() = TimeoutHandler.getTimeoutMessage(operation, attempts)
    
    val suggestions: List<String>
        get() = TimeoutHandler.getTimeoutSuggestions(operation)
}
