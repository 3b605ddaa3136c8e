/*
 * Snapshot of a chunked download for one thana, reported as chunk counts, outlet counts and a
 * 0–100 percentage.
 */
package com.velsator.order.presentation.models

/**
 * Data class to represent download progress
 */
data class DownloadProgress(
    val thanaId: String,
    val currentChunk: Int,
    val totalChunks: Int,
    val percentage: Int,
    val isComplete: Boolean,
    val error: String? = null,
    val outletsDownloaded: Int = 0,
    val totalOutlets: Int = 0
) {
    val hasFailed: Boolean
        get() = error != null

    /**
     * Scales percentage to a fraction, e.g. 45 becomes 0.45f.
     */
    val progressFloat: Float
        get() = percentage / 100f
}
