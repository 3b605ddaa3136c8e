/*
 * Turns the outcome of a visitor request submission into either caller callbacks or dialogs.
 * handleVisitorRequestResponse branches on the RequestState. For a failure, the raw message goes
 * through getEnhancedErrorMessage to get user-facing text and through determineErrorType to get a
 * category; each is derived separately from the same string. When the matching callback is
 * supplied, it receives the result and no dialog is shown; otherwise showSuccessDialog or
 * showErrorDialog puts a dialog on the given FragmentManager. The object holds no state, so calls
 * are independent of each other.
 */
package com.velsator.visitor_request.presentation.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.velsator.core.domain.RequestState
import com.velsator.visitor_request.data.model.VisitorRequestResponse
import com.velsator.visitor_request.presentation.dialog.ErrorDialogFragment
import com.velsator.visitor_request.presentation.dialog.SuccessDialogFragment
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Utility class for handling API responses from visitor request submission
 */
object ApiResponseHandler {

    /**
     * Handle visitor request response
     * @param context Application context for error messages
     * @param response API response state
     * @param fragmentManager Fragment manager for dialogs
     * @param onSuccess Callback for successful response (optional)
     * @param onError Callback for error response (optional)
     * @param onRetry Callback for retry action (optional)
     */
    fun handleVisitorRequestResponse(
        context: Context,
        response: RequestState<VisitorRequestResponse>,
        fragmentManager: FragmentManager,
        onSuccess: ((String?, String) -> Unit)? = null,
        onError: ((String, ErrorType) -> Unit)? = null,
        onRetry: (() -> Unit)? = null
    ) {
        // Exactly one path runs per call: a callback when one is supplied for that outcome,
        // otherwise a dialog. The Loading state does neither.
        when (response) {
            is RequestState.Success -> {
                val responseData = response.data
                // A Success state can still carry success = false in the server body, so this
                // flag, not the state type, decides between the success and error paths.
                if (responseData.success) {
                    val otp = responseData.data?.otp
                    val message = responseData.message ?: "Request successful"
                    // Missing data yields a null otp and an empty dateTime rather than failing,
                    // and the dialog receives both as they are.
                    val dateTime = responseData.data?.dateTime ?: ""

                    // The onSuccess callback receives only the otp and the message, so dateTime
                    // reaches the user only through the default dialog.
                    if (onSuccess != null) {
                        onSuccess(otp, message)
                    } else {
                        showSuccessDialog(fragmentManager, message, otp, dateTime)
                    }
                } else {
                    // Response has success = false
                    val rawErrorMessage = responseData.message ?: "Request successful"
                    // Text and category come from the same message but through separate keyword
                    // tables checked in different orders; e.g. "Bad request from server" yields
                    // the "server" text here but VALIDATION from determineErrorType.
                    val errorMessage = getEnhancedErrorMessage(context, rawErrorMessage, null)
                    val errorType = determineErrorType(responseData.message ?: "Request successful", null)

                    if (onError != null) {
                        onError(errorMessage, errorType)
                    } else {
                        // onRetry is passed through even when null; showErrorDialog decides
                        // whether a retry button appears.
                        showErrorDialog(fragmentManager, errorMessage, onRetry, errorType)
                    }
                }
            }
            is RequestState.Error -> {
                val rawErrorMessage = response.error
                // Only the error string is passed, with a null exception, so the result comes from
                // keyword matching, or is the offline text when the device has no connection.
                val errorMessage = getEnhancedErrorMessage(context, rawErrorMessage, null)
                val errorType = determineErrorType(rawErrorMessage, null)

                if (onError != null) {
                    onError(errorMessage, errorType)
                } else {
                    showErrorDialog(fragmentManager, errorMessage, onRetry, errorType)
                }
            }
            is RequestState.Loading -> {
                // Loading state should be handled by caller
            }
            else -> {
                // Any other state is reported as an unknown error
                if (onError != null) {
                    // Covers any RequestState other than Success, Error and Loading. Because
                    // UNKNOWN is retryable, the dialog shows a retry button whenever onRetry is
                    // supplied.
                    onError("An unexpected error occurred. Please try again.", ErrorType.UNKNOWN)
                } else {
                    showErrorDialog(
                        fragmentManager,
                        "An unexpected error occurred. Please try again.",
                        onRetry,
                        ErrorType.UNKNOWN
                    )
                }
            }
        }
    }

    /**
     * Show success dialog
     */
    private fun showSuccessDialog(
        fragmentManager: FragmentManager,
        message: String,
        otp: String?,
        dateTime: String
    ) {
        // Each call creates a new dialog under the tag "success_dialog". show() commits a fragment
        // transaction, so it must be called while the FragmentManager can still commit state.
        val successDialog = SuccessDialogFragment.newInstance(otp, dateTime, message)
        successDialog.show(fragmentManager, "success_dialog")
    }

    /**
     * Show error dialog
     */
    private fun showErrorDialog(
        fragmentManager: FragmentManager,
        errorMessage: String,
        onRetry: (() -> Unit)? = null,
        errorType: ErrorType = ErrorType.UNKNOWN
    ) {
        // The retry button needs both a callback and a retryable type. With onRetry set,
        // AUTHENTICATION gives showRetry = false while NETWORK gives true; without onRetry it is
        // always false.
        val errorDialog = ErrorDialogFragment.newInstance(
            errorMessage = errorMessage,
            showRetryButton = onRetry != null && errorType.isRetryable,
            onRetryClick = onRetry,
            errorType = errorType
        )
        errorDialog.show(fragmentManager, "error_dialog")
    }

    /**
     * Get enhanced error message with context-aware handling
     */
    private fun getEnhancedErrorMessage(context: Context, error: String, exception: Exception?): String {
        // Check if it's a network-related error
        if (!NetworkErrorHandler.isNetworkAvailable(context)) {
            // Connectivity is checked before anything else, so while offline every failure shows
            // the offline text whatever its message. The category from determineErrorType is still
            // taken from the message.
            return NetworkErrorHandler.getOfflineErrorMessage(context)
        }

        // Handle specific exception types
        return when (exception) {
            is UnknownHostException ->
                "Server is unreachable. Please check your internet connection and try again."
            is ConnectException ->
                "Unable to connect to server. Please check your internet connection and try again."
            is SocketTimeoutException ->
                "Request timed out. The server is taking too long to respond. Please try again."
            is TimeoutCancellationException ->
                "Request timed out. Please check your connection and try again."
            is SSLException ->
                "Secure connection failed. Please check your internet connection and try again."
            is IOException ->
                "Network error occurred. Please check your connection and try again."
            else -> getErrorMessageFromString(error)
        }
    }

    /**
     * Parse and standardize error messages from string
     */
    private fun getErrorMessageFromString(error: String): String {
        // Branches are tested top to bottom, case-insensitively, and the first substring match
        // wins; e.g. "Network timeout" gives the network text because "network" is tested before
        // "timeout". Unmatched non-blank text is shown unchanged, and a blank or empty string
        // falls back to the generic message.
        return when {
            // Network-related errors
            error.contains("network", ignoreCase = true) ->
                "Network error. Please check your internet connection and try again."

            // Timeout-related errors
            error.contains("timeout", ignoreCase = true) ->
                "Request timed out. Please try again."

            // Server-related errors
            error.contains("server", ignoreCase = true) ->
                "Server error. Please try again later."

            // Authentication errors
            error.contains("unauthorized", ignoreCase = true) ->
                "Authentication failed. Please log in again."

            // Permission errors
            error.contains("forbidden", ignoreCase = true) ->
                "You don't have permission to perform this action."

            // Resource not found
            error.contains("not found", ignoreCase = true) ->
                "The requested resource was not found."

            // Bad request
            error.contains("bad request", ignoreCase = true) ->
                "Invalid request. Please check your input and try again."

            // Internal server error
            error.contains("internal server error", ignoreCase = true) ->
                "Server error occurred. Please try again later."

            // Service unavailable
            error.contains("service unavailable", ignoreCase = true) ->
                "Service is temporarily unavailable. Please try again later."

            // Rate limiting
            error.contains("too many requests", ignoreCase = true) ->
                "Too many requests. Please wait a moment and try again."

            // Application maintenance
            error.contains("maintenance", ignoreCase = true) ->
                "Service is under maintenance. Please try again later."

            // Default case - return the original error
            error.isNotBlank() -> error

            // Fallback for blank errors
            else -> "An unexpected error occurred. Please try again."
        }
    }

    /**
     * Determine error type based on error message and exception
     */
    private fun determineErrorType(error: String, exception: Exception?): ErrorType {
        // Check exception type first
        when (exception) {
            is UnknownHostException,
            is ConnectException -> return ErrorType.NETWORK
            is SocketTimeoutException,
            is TimeoutCancellationException -> return ErrorType.TIMEOUT
            is SSLException -> return ErrorType.SECURITY
            is IOException -> return ErrorType.NETWORK
        }

        // Check error message
        return when {
            // Reached only when the exception matched none of the types above. The first keyword
            // match wins, and "server" is tested after the client-error words, so "Server not
            // found" maps to NOT_FOUND. Text containing none of these words, such as "Service
            // unavailable", maps to UNKNOWN.
            error.contains("network", ignoreCase = true) -> ErrorType.NETWORK
            error.contains("timeout", ignoreCase = true) -> ErrorType.TIMEOUT
            error.contains("unauthorized", ignoreCase = true) -> ErrorType.AUTHENTICATION
            error.contains("forbidden", ignoreCase = true) -> ErrorType.AUTHORIZATION
            error.contains("not found", ignoreCase = true) -> ErrorType.NOT_FOUND
            error.contains("bad request", ignoreCase = true) -> ErrorType.VALIDATION
            error.contains("server", ignoreCase = true) -> ErrorType.SERVER
            error.contains("maintenance", ignoreCase = true) -> ErrorType.MAINTENANCE
            error.contains("too many requests", ignoreCase = true) -> ErrorType.RATE_LIMIT
            else -> ErrorType.UNKNOWN
        }
    }

    /**
     * Get error message from string for general use (backward compatibility)
     */
    @Deprecated("Use handleVisitorRequestResponse with context parameter")
    fun getErrorMessage(error: String): String {
        // Applies only the keyword mapping, without the offline check that the response handler
        // performs, so it needs no Context.
        return getErrorMessageFromString(error)
    }
}
