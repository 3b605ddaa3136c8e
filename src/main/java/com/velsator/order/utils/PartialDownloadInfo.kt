/*
 * Records resume state for a chunked download for one thanaId: chunk progress, last chunk data and
 * a timestamp.
 */
package com.velsator.order.utils

data class PartialDownloadInfo(
    val thanaId: String,
    val downloadedChunks: Int,
    val totalChunks: Int,
    val lastChunkData: String,
    val timestamp: Long
)
