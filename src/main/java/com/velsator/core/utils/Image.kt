/*
 * A photo kept on the device: its file name and its path. Lists of these are stored as JSON with
 * the records they belong to until the photos are uploaded.
 */
package com.velsator.core.utils

data class Image(
    var name: String?,
    var path: String?
)
