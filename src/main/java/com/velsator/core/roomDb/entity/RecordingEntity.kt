/*
 * Describes one recording file for a user and outlet; endTime defaults to null, isSynced to false.
 */
package com.velsator.core.roomDb.entity

data class RecordingEntity(
    val id: Long = 0,
    val userId: Int,
    val outletId: Int,
    val filePath: String,
    val fileName: String,
    val startTime: Long,
    val endTime: Long? = null,
    val isSynced: Boolean = false
)
