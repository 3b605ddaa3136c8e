/*
 * Holds the outcome of a video compression: Success carries the output file, both sizes and the
 * percentage reduction, Failure carries an error text, and Cancelled carries a message with a
 * default.
 */
package com.velsator.core.utils.videoCompressor

import java.io.File

sealed class CompressionResult {
    data class Success(
        val compressedFile: File,
        val originalSize: Long,
        val compressedSize: Long,
        val reductionInPercentage: Int
    ) : CompressionResult()

    data class Failure(
        val error: String
    ) : CompressionResult()

    data class Cancelled(
        val message: String = "Compression Canceled"
    ) : CompressionResult()
}
