/*
 * Immutable value record that pairs a thanaId with a count and a Long latestDownload value.
 */
package com.velsator.core.roomDb.entity

data class ThanaStatistics(
    val thanaId: String,
    val count: Int,
    val latestDownload: Long
)
