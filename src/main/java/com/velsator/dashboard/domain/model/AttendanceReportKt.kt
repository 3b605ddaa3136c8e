/*
 * Labels a Status for display; FLeave becomes F. Leave.
 */
@file:JvmName("AttendanceReportKt")

package com.velsator.dashboard.domain.model

val AttendanceReport.Attendance.Status.nm: String get() = name.replace("([A-Z])([A-Z][a-z])".toRegex(), "$1. $2")
