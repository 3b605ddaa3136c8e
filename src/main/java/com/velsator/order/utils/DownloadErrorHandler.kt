/*
 * Sorts failures of a per-thana offline download into retry or fail outcomes and keeps small
 * records of download progress and failures in preferences. handleDownloadError is the entry
 * point: it logs the error, picks a handler by exception type, and each handler either waits and
 * returns a Retry with the next attempt number, or writes a failure record and returns Failed. The
 * caller runs the loop by passing each Retry's nextAttempt back in as attemptNumber, and
 * MAX_RETRY_ATTEMPTS caps it. Partial-progress, failure and cache entries all live in the store
 * from getPref, under keys built from the thana id.
 */
package com.velsator.order.utils

import android.content.Context
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.loge
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay

/**
 * Centralized error handling for offline download operations
 */
@Singleton
class DownloadErrorHandler @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * MAX_RETRY_ATTEMPTS is compared with the caller's 1-based attemptNumber using a strict
     * less-than, so attempts 1 and 2 can still yield Retry and attempt 3 is final. RETRY_DELAY_MS
     * is the base wait in milliseconds.
     */
    companion object {
        private const val MAX_RETRY_ATTEMPTS = 3
        private const val RETRY_DELAY_MS = 2000L
        private const val NETWORK_TIMEOUT_THRESHOLD = 30000L // 30 seconds
    }

    /**
     * Handle download errors with appropriate strategies
     */
    suspend fun handleDownloadError(
        error: Throwable,
        thanaId: String,
        attemptNumber: Int = 1
    ): DownloadErrorResult {
        // Logs every incoming error with its attempt number before any branch runs, so each pass
        // of the caller's loop leaves a trace.
        loge(
            "Handling download error for thana $thanaId, attempt $attemptNumber: ${error.message}",
            "DownloadErrorHandler"
        )

        // Branch order matters: SocketTimeoutException and UnknownHostException are both
        // subclasses of IOException, so they must be tested before the IOException branch or they
        // would be handled as general network errors. Cancellation is rethrown before the
        // IllegalStateException branch, since it is a subclass of it. Any throwable not matched
        // by the branches above falls through to the generic handler.
        return when (error) {
            is SocketTimeoutException -> {
                handleNetworkTimeout(error, thanaId, attemptNumber)
            }
            is UnknownHostException -> {
                handleNetworkUnavailable(error, thanaId, attemptNumber)
            }
            is IOException -> {
                handleNetworkError(error, thanaId, attemptNumber)
            }
            is SecurityException -> {
                handleRoleAccessError(error, thanaId)
            }
            is CancellationException -> {
                throw error
            }
            is IllegalStateException -> {
                handleDatabaseError(error, thanaId, attemptNumber)
            }
            else -> {
                handleGenericError(error, thanaId, attemptNumber)
            }
        }
    }

    /**
     * Handle network timeout errors with retry logic
     */
    private suspend fun handleNetworkTimeout(
        error: SocketTimeoutException,
        thanaId: String,
        attemptNumber: Int
    ): DownloadErrorResult {
        // Worked example: attempt 1 waits 2000 ms and returns nextAttempt 2, attempt 2 waits 4000
        // ms and returns nextAttempt 3, and attempt 3 goes to the else branch and fails.
        return if (attemptNumber < MAX_RETRY_ATTEMPTS) {
            loge(
                "Network timeout for thana $thanaId, retrying in ${RETRY_DELAY_MS}ms (attempt $attemptNumber/$MAX_RETRY_ATTEMPTS)",
                "DownloadErrorHandler"
            )
            
            // The suspend happens here, before Retry is returned, and delayMs reports the same
            // product so the caller knows how long was already waited.
            delay(RETRY_DELAY_MS * attemptNumber) // Linear backoff
            
            DownloadErrorResult.Retry(
                message = "Network timeout. Retrying... ($attemptNumber/$MAX_RETRY_ATTEMPTS)",
                nextAttempt = attemptNumber + 1,
                delayMs = RETRY_DELAY_MS * attemptNumber
            )
        } else {
            loge("Network timeout for thana $thanaId failed after $MAX_RETRY_ATTEMPTS attempts", "DownloadErrorHandler")
            
            // The failure record is written only once retries are used up, so earlier timeouts
            // leave no download_failure entry.
            saveFailedDownloadState(thanaId, "NETWORK_TIMEOUT", error.message)
            
            DownloadErrorResult.Failed(
                message = "Download failed due to network timeout. Please check your internet connection and try again.",
                errorCode = "NETWORK_TIMEOUT",
                canRetry = true
            )
        }
    }

    /**
     * Handle network unavailable errors
     */
    private suspend fun handleNetworkUnavailable(
        error: UnknownHostException,
        thanaId: String,
        attemptNumber: Int
    ): DownloadErrorResult {
        // An unknown host is never retried here, whatever the attempt number; the result is Failed
        // at once, with canRetry left true so a later manual attempt stays possible.
        loge("Network unavailable for thana $thanaId", "DownloadErrorHandler")
        
        saveFailedDownloadState(thanaId, "NETWORK_UNAVAILABLE", error.message)
        
        return DownloadErrorResult.Failed(
            message = "No internet connection available. Please check your network settings and try again.",
            errorCode = "NETWORK_UNAVAILABLE",
            canRetry = true
        )
    }

    /**
     * Handle general network errors with retry logic
     */
    private suspend fun handleNetworkError(
        error: IOException,
        thanaId: String,
        attemptNumber: Int
    ): DownloadErrorResult {
        return if (attemptNumber < MAX_RETRY_ATTEMPTS) {
            loge(
                "Network error for thana $thanaId, retrying (attempt $attemptNumber/$MAX_RETRY_ATTEMPTS)",
                "DownloadErrorHandler"
            )
            
            // Unlike the timeout path, the wait is a fixed 2000 ms on every attempt rather than
            // growing with attemptNumber.
            delay(RETRY_DELAY_MS)
            
            DownloadErrorResult.Retry(
                message = "Network error. Retrying... ($attemptNumber/$MAX_RETRY_ATTEMPTS)",
                nextAttempt = attemptNumber + 1,
                delayMs = RETRY_DELAY_MS
            )
        } else {
            loge("Network error for thana $thanaId failed after $MAX_RETRY_ATTEMPTS attempts", "DownloadErrorHandler")
            
            saveFailedDownloadState(thanaId, "NETWORK_ERROR", error.message)
            
            DownloadErrorResult.Failed(
                message = "Download failed due to network error: ${error.message}",
                errorCode = "NETWORK_ERROR",
                canRetry = true
            )
        }
    }

    /**
     * Handle role-based access control errors
     */
    private suspend fun handleRoleAccessError(
        error: SecurityException,
        thanaId: String
    ): DownloadErrorResult {
        loge("Role access error for thana $thanaId: ${error.message}", "DownloadErrorHandler")
        
        // Access denial is recorded on the first occurrence and returns canRetry false, because
        // repeating the same request would meet the same role check.
        saveFailedDownloadState(thanaId, "ROLE_ACCESS_DENIED", error.message)
        
        return DownloadErrorResult.Failed(
            message = "You don't have permission to download offline data. Please contact your administrator.",
            errorCode = "ROLE_ACCESS_DENIED",
            canRetry = false
        )
    }

    /**
     * Handle database-related errors
     */
    private suspend fun handleDatabaseError(
        error: IllegalStateException,
        thanaId: String,
        attemptNumber: Int
    ): DownloadErrorResult {
        loge("Database error for thana $thanaId: ${error.message}", "DownloadErrorHandler")
        
        // Try to clean up corrupted data and retry
        try {
            // Cleanup runs on every database error, including the final attempt. Its exceptions
            // are caught and logged so the retry-or-fail decision below still happens.
            cleanupCorruptedData(thanaId)
        } catch (cleanupError: Exception) {
            loge("Failed to cleanup corrupted data for thana $thanaId: ${cleanupError.message}", "DownloadErrorHandler")
        }
        
        // Same cap as the network paths: attempts 1 and 2 wait 2000 ms and return Retry, and
        // attempt 3 records DATABASE_ERROR and fails.
        return if (attemptNumber < MAX_RETRY_ATTEMPTS) {
            loge("Database error for thana $thanaId, retrying after cleanup (attempt $attemptNumber/$MAX_RETRY_ATTEMPTS)", "DownloadErrorHandler")
            
            delay(RETRY_DELAY_MS)
            
            DownloadErrorResult.Retry(
                message = "Database error. Cleaning up and retrying... ($attemptNumber/$MAX_RETRY_ATTEMPTS)",
                nextAttempt = attemptNumber + 1,
                delayMs = RETRY_DELAY_MS
            )
        } else {
            saveFailedDownloadState(thanaId, "DATABASE_ERROR", error.message)
            
            DownloadErrorResult.Failed(
                message = "Download failed due to database error. Please try clearing app data if the problem persists.",
                errorCode = "DATABASE_ERROR",
                canRetry = true
            )
        }
    }

    /**
     * Handle generic errors
     */
    private suspend fun handleGenericError(
        error: Throwable,
        thanaId: String,
        attemptNumber: Int
    ): DownloadErrorResult {
        loge("Generic error for thana $thanaId: ${error.message}", "DownloadErrorHandler")
        
        saveFailedDownloadState(thanaId, "GENERIC_ERROR", error.message)
        
        // Generic errors never produce Retry. Only canRetry reflects the count, for example true
        // at attempt 2 and false at attempt 3.
        return DownloadErrorResult.Failed(
            message = "Download failed: ${error.message ?: "Unknown error"}",
            errorCode = "GENERIC_ERROR",
            canRetry = attemptNumber < MAX_RETRY_ATTEMPTS
        )
    }

    /**
     * Check if a partial download exists for resuming
     */
    suspend fun checkPartialDownload(thanaId: String): PartialDownloadInfo? {
        return try {
            // Uses the same key format as savePartialDownloadState and clearPartialDownloadState,
            // so all three address one entry per thana.
            val key = "partial_download_$thanaId"
            // A missing key yields the default passed here, which the emptiness check below treats
            // the same as a cleared entry.
            val info = getPref().preferences.getString(key, "") as String
            
            if (info.isNotEmpty()) {
                // Parse partial download info
                val partialInfo = parsePartialDownloadInfo(info)
                loge("Found partial download for thana $thanaId: ${partialInfo.downloadedChunks} chunks completed", "DownloadErrorHandler")
                partialInfo
            } else {
                null
            }
        } catch (e: Exception) {
            // Any exception while reading or parsing is logged and reported as no partial
            // download, so callers only ever see a value or null.
            loge("Failed to check partial download for thana $thanaId: ${e.message}", "DownloadErrorHandler")
            null
        }
    }

    /**
     * Save partial download state
     */
    suspend fun savePartialDownloadState(
        thanaId: String,
        downloadedChunks: Int,
        totalChunks: Int,
        lastChunkData: String
    ) {
        try {
            // The timestamp is taken at save time, so each call overwrites the previous entry for
            // this thana with the newest progress.
            val partialInfo = PartialDownloadInfo(
                thanaId = thanaId,
                downloadedChunks = downloadedChunks,
                totalChunks = totalChunks,
                lastChunkData = lastChunkData,
                timestamp = System.currentTimeMillis()
            )
            
            val key = "partial_download_$thanaId"
            val value = serializePartialDownloadInfo(partialInfo)
            
            val pref = getPref()
            pref.editor.putString(key, value)
            // apply() schedules the write without waiting for it to finish, so this method returns
            // before the value is on disk.
            pref.editor.apply()
            
            loge(
                "Saved partial download state for thana $thanaId: $downloadedChunks/$totalChunks chunks",
                "DownloadErrorHandler"
            )
        } catch (e: Exception) {
            loge("Failed to save partial download state for thana $thanaId: ${e.message}", "DownloadErrorHandler")
        }
    }

    /**
     * Clear partial download state
     */
    suspend fun clearPartialDownloadState(thanaId: String) {
        try {
            val key = "partial_download_$thanaId"
            val pref = getPref()
            // Clearing overwrites the value instead of removing the key. checkPartialDownload then
            // finds it empty and returns null.
            pref.editor.putString(key, "")
            pref.editor.apply()
            
            loge("Cleared partial download state for thana $thanaId", "DownloadErrorHandler")
        } catch (e: Exception) {
            loge("Failed to clear partial download state for thana $thanaId: ${e.message}", "DownloadErrorHandler")
        }
    }

    /**
     * Save failed download state
     */
    private suspend fun saveFailedDownloadState(
        thanaId: String,
        errorCode: String,
        errorMessage: String?
    ) {
        try {
            // Every value is stored as a string, and a null message is replaced by "Unknown error"
            // so the record always has all four fields.
            val failureInfo = mapOf(
                "errorCode" to errorCode,
                "errorMessage" to (errorMessage ?: "Unknown error"),
                "timestamp" to System.currentTimeMillis().toString(),
                "attemptCount" to MAX_RETRY_ATTEMPTS.toString()
            )
            
            val key = "download_failure_$thanaId"
            // Builds a flat JSON-like object, for example
            // {"errorCode":"NETWORK_TIMEOUT","errorMessage":"...","timestamp":"...","attemptCount":"3"},
            // with the values inserted as they are.
            val value = failureInfo.entries.joinToString(",") { "\"${it.key}\":\"${it.value}\"" }.let { "{$it}" }
            
            val pref = getPref()
            pref.editor.putString(key, value)
            pref.editor.apply()
            
            loge("Saved failure state for thana $thanaId: $errorCode", "DownloadErrorHandler")
        } catch (e: Exception) {
            loge("Failed to save failure state for thana $thanaId: ${e.message}", "DownloadErrorHandler")
        }
    }

    /**
     * Clean up corrupted data for a thana
     */
    private suspend fun cleanupCorruptedData(thanaId: String) {
        try {
            // Clear partial download state
            clearPartialDownloadState(thanaId)
            
            // Clear any cached data
            val cacheKey = "cached_data_$thanaId"
            // The cache entry for this thana is overwritten the same way the partial state is
            // cleared, leaving the key in place.
            val pref = getPref()
            pref.editor.putString(cacheKey, "")
            pref.editor.apply()
            
            loge("Cleaned up corrupted data for thana $thanaId", "DownloadErrorHandler")
        } catch (e: Exception) {
            loge("Failed to cleanup corrupted data for thana $thanaId: ${e.message}", "DownloadErrorHandler")
            // Rethrows after logging so handleDatabaseError sees the failure.
            // clearPartialDownloadState catches its own errors, so what reaches here comes from
            // the cache step.
            throw e
        }
    }

    /**
     * Get user-friendly error message based on error code
     */
    fun getUserFriendlyMessage(errorCode: String): String {
        // Maps the errorCode strings used in Failed results to shorter text. Any other code,
        // including an unknown one, gets the default message.
        return when (errorCode) {
            "NETWORK_ERROR" -> "Network error occurred. Please try again later."
            "NETWORK_UNAVAILABLE" -> "No internet connection. Please check your network settings."
            "NETWORK_TIMEOUT" -> "Download timed out. Please check your internet connection and try again."
            "ROLE_ACCESS_DENIED" -> "You don't have permission to access offline mode. Contact your administrator."
            "DATABASE_ERROR" -> "Database error occurred. Please try clearing app data if the problem persists."
            "GENERIC_ERROR" -> "An unexpected error occurred. Please try again."
            else -> "Download failed. Please try again later."
        }
    }

    // Helper methods for serialization (simplified)
    private fun parsePartialDownloadInfo(json: String): PartialDownloadInfo {
        // Placeholder: the stored JSON is not parsed
        return PartialDownloadInfo("", 0, 0, "", 0L)
    }

    private fun serializePartialDownloadInfo(info: PartialDownloadInfo): String {
        // trimIndent strips the shared leading indentation, so the result is multi-line JSON-like
        // text whose string fields are inserted without escaping.
        return """
            {
                "thanaId": "${info.thanaId}",
                "downloadedChunks": ${info.downloadedChunks},
                "totalChunks": ${info.totalChunks},
                "lastChunkData": "${info.lastChunkData}",
                "timestamp": ${info.timestamp}
            }
        """.trimIndent()
    }
}
