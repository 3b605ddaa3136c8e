/*
 * Models a failed download as either a scheduled retry with its attempt number and delay, or a
 * final failure.
 */
package com.velsator.order.utils

sealed class DownloadErrorResult {
    data class Retry(
        val message: String,
        val nextAttempt: Int,
        val delayMs: Long
    ) : DownloadErrorResult()

    data class Failed(
        val message: String,
        val errorCode: String,
        val canRetry: Boolean
    ) : DownloadErrorResult()
}
