/*
 * Holds the code, status, image and message returned for a profile image upload.
 */
package com.norlavex.spro.model

data class ProfileImageUploadResponse(
    val code: Int,
    val status: String,
    val image: String,
    val message: String
)
