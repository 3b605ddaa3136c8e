/*
 * Holds a folder's images both as one string and as a list of Image objects; every field has a
 * default, so an empty instance can be built.
 */
package com.velsator.core.shared.model

import com.velsator.core.utils.Image

data class ImageSubmitData(
    val id: Int = 0,
    val folderName: String = "",
    val imageListStr: String = "",
    val imageListFile: List<Image> = listOf(),
    val isSync: Int = 0,
)
