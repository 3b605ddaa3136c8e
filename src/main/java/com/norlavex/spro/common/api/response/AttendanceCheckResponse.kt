/*
 * Wraps an attendance check reply: a status, a message and a nested data object.
 */
package com.norlavex.spro.common.api.response

data class AttendanceCheckResponse(
    val status: String,
    val message: String,
    val data: AttendanceData
)
