/*
 * Holds the parsed reply of the co-work status check. Its fields have no defaults, unlike
 * AroundUserResponse.
 */
package com.ralrorex.models

data class CoWorkStatusResponse(
    val success: Boolean, // Response status
    val status: Int, // CoWorker status id
    val message: String,
)
