/*
 * Immutable record of one image: its two paths, its folder, its date-time text and a sync flag.
 */
package com.velsator.core.roomDb.entity

data class MarkiImageEntity(
    val id: Int = 0,

    val path: String,
    val absolutePath: String,
    val folderName: String,
    val dateTime: String,

    val isSynced: Int = 0,
)
