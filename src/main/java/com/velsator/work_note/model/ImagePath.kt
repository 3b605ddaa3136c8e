/*
 * Holds an image's local absolute path alongside its server-side path.
 */
package com.velsator.work_note.model

data class ImagePath(
    val absolutePath: String,
    val serverPath: String
)
