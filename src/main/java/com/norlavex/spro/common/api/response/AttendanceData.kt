/*
 * Carries the single flag that answers the attendance check inside AttendanceCheckResponse.
 */
package com.norlavex.spro.common.api.response

data class AttendanceData(
    val attendanceCheck: Boolean
)
