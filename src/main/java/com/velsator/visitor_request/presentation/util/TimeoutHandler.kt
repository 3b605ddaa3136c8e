/*
 * Runs a suspending block under a time limit, retries only when that limit is hit, and wraps the
 * outcome in a Result. executeWithTimeout holds the retry loop, and the submission and loading
 * wrappers fix its duration, attempt count and operation label. The same label strings select
 * branches in getTimeoutMessage, getTimeoutSuggestions, shouldRetryTimeout and getTimeoutDuration,
 * so a label must match those branches exactly to get its specific text. The object keeps no
 * mutable state between calls.
 */
package com.velsator.visitor_request.presentation.util

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * Utility class for handling timeouts in network operations
 */
object TimeoutHandler {
    
    // Timeout durations
    private val DEFAULT_TIMEOUT_SECONDS = 30L
    /**
     * Used for submissions, 15 seconds longer than the default.
     */
    private val RETRY_TIMEOUT_SECONDS = 45L
    
    // Retry configuration
    private val MAX_RETRY_ATTEMPTS = 3
    
    /**
     * Execute an operation with timeout and retry logic
     */
    suspend fun <T> executeWithTimeout(
        timeoutDuration: Duration = DEFAULT_TIMEOUT_SECONDS.seconds,
        maxRetries: Int = MAX_RETRY_ATTEMPTS,
        operation: String = "operation",
        block: suspend () -> T
    ): Result<T> {
        // Holds only the most recent timeout so the final failure can carry it. It stays null when
        // maxRetries is zero or less, because repeat then runs no attempts.
        var lastException: TimeoutCancellationException? = null
        
        // maxRetries counts total attempts, not retries after the first, so the default of 3 means
        // up to three runs of block.
        repeat(maxRetries) { attempt ->
            try {
                // Because repeat is inline, returning from inside its lambda leaves
                // executeWithTimeout at once, so the first success ends the loop.
                return Result.success(
                    withTimeout(timeoutDuration.inWholeMilliseconds) {
                        block()
                    }
                )
            } catch (e: TimeoutCancellationException) {
                lastException = e
                // No delay follows the last attempt, so with three attempts the waits are 2000 ms
                // and then 4000 ms before control falls through to the failure.
                if (attempt < maxRetries - 1) {
                    // Wait before retry, longer after each attempt
                    val delayTime = getRetryDelay(attempt)
                    delay(delayTime)
                }
            } catch (e: Exception) {
                // Non-timeout exceptions don't retry
                return Result.failure(e)
            }
        }
        
        // Reached only when every attempt timed out, and attempts reports maxRetries as it was
        // passed in.
        return Result.failure(
            TimeoutException(
                operation = operation,
                attempts = maxRetries,
                timeoutDuration = timeoutDuration,
                cause = lastException
            )
        )
    }
    
    /**
     * Execute visitor request submission with specific timeout handling
     */
    suspend fun <T> executeSubmissionWithTimeout(
        block: suspend () -> T
    ): Result<T> {
        // Two attempts of 45 seconds each, with a 2000 ms pause between them.
        return executeWithTimeout(
            timeoutDuration = RETRY_TIMEOUT_SECONDS.seconds,
            maxRetries = 2, // Fewer retries for submissions
            operation = "visitor request submission",
            block = block
        )
    }
    
    /**
     * Execute visitor reports loading with timeout
     */
    suspend fun <T> executeLoadingWithTimeout(
        block: suspend () -> T
    ): Result<T> {
        // Two attempts of 30 seconds each.
        return executeWithTimeout(
            timeoutDuration = DEFAULT_TIMEOUT_SECONDS.seconds,
            maxRetries = 2,
            operation = "loading reports",
            block = block
        )
    }
    
    /**
     * Get user-friendly timeout messages
     */
    fun getTimeoutMessage(operation: String, attempts: Int): String {
        // Labels are matched exactly, and any other text is inserted into the generic sentence as
        // given.
        return when (operation) {
            "visitor request submission" -> {
                "Your visitor request is taking longer than expected to submit. " +
                "This might be due to slow internet connection or server load. " +
                "Please check your connection and try again."
            }
            "loading reports" -> {
                "Loading reports is taking longer than expected. " +
                "Please check your internet connection and try again."
            }
            else -> {
                "The $operation is taking longer than expected. " +
                "Please check your internet connection and try again."
            }
        }
    }
    
    /**
     * Get timeout suggestions for different operations
     */
    fun getTimeoutSuggestions(operation: String): List<String> {
        return when (operation) {
            "visitor request submission" -> listOf(
                "Check your internet connection speed",
                "Try switching between WiFi and mobile data",
                "Wait a moment and try again - the server might be busy",
                "Ensure you have a stable connection before submitting"
            )
            
            "loading reports" -> listOf(
                "Check your internet connection",
                "Try refreshing the reports list",
                "Wait a moment - the server might be processing other requests"
            )
            
            else -> listOf(
                "Check your internet connection",
                "Wait a moment and try again",
                "Try switching between WiFi and mobile data"
            )
        }
    }
    
    /**
     * Determine if a timeout should be retried
     */
    fun shouldRetryTimeout(operation: String, attempt: Int): Boolean {
        // attempt is compared with a fixed bound for each label, independent of the maxRetries
        // used by executeWithTimeout.
        return when (operation) {
            "visitor request submission" -> attempt < 2 // Limited retries for submissions
            "loading reports" -> attempt < 3
            else -> attempt < 3
        }
    }
    
    /**
     * Get timeout duration for specific operation
     */
    fun getTimeoutDuration(operation: String): Duration {
        // "contact_picker" has its own 10-second entry, and unknown labels get the 30-second
        // default.
        return when (operation) {
            "visitor request submission" -> RETRY_TIMEOUT_SECONDS.seconds
            "loading reports" -> DEFAULT_TIMEOUT_SECONDS.seconds
            "contact_picker" -> 10.seconds // Shorter for picker
            else -> DEFAULT_TIMEOUT_SECONDS.seconds
        }
    }
    
    /**
     * Calculate retry delay, growing linearly with the attempt number
     */
    private fun getRetryDelay(attempt: Int): Long {
        val baseDelay = 1000L // 1 second
        // The delay grows linearly: attempt 0 gives 2000 ms, attempt 1 gives 4000 ms and attempt 2
        // gives 6000 ms.
        return (attempt + 1) * baseDelay * 2
    }
}
