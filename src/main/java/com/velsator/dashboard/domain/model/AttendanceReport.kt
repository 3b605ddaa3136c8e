/*
 * Holds one employee's attendance report. Day counts are preformatted strings, the total is an
 * integer, and each day has its own Attendance entry. Every property has a default, so an empty
 * report can be built, and the whole tree is Parcelable.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.velsator.core.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttendanceReport(
    val avgAttTime: String = "",
    val empId: Int = 0,
    val name: String = "",
    val userName: String = "",
    val presentDays: String = "",
    val forceLeaveDays: String = "",
    val iomDays: String = "",
    val leaveDays: String = "",
    val absentDays: String = "",
    val totalDays: Int = 0,
    val attnSummery: List<Attendance> = emptyList()
) : Parcelable {
    @Parcelize
    data class Attendance(
        val date: String = "",
        val startTime: String = "",
        val endTime: String = "",
        val status: Status = Status.Present
    ): Parcelable {
        /**
         * Each status carries a color resource ID for its display, and Leave and FLeave share the
         * same blue.
         */
        @Parcelize
        enum class Status(@ColorRes val color: Int): Parcelable {
            Absent(R.color.core_red),
            Present(R.color.core_green),
            Leave(R.color.core_blue),
            FLeave(R.color.core_blue),
            IOM(R.color.core_purple)
        }
    }
}
