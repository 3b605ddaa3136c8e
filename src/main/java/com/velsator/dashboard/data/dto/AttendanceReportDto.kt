package com.velsator.dashboard.data.dto

import com.google.gson.annotations.SerializedName

// ── Attendance Report DTO ─────────────────────────────────────────────

data class AttendanceReportDto(

    @SerializedName("attn_summery") val attnSummery: AttnSummery = AttnSummery(),
    @SerializedName("attn_details") val attnDetails: List<AttnDetail>? = null,

    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("show_type") val showType: Int? = null,
    @SerializedName("status") val status: String? = null

) {

    // ── Summary ───────────────────────────────────────────────────────
    data class AttnSummery(
        @SerializedName("aemp_id") val empId: Int? = null,
        @SerializedName("aemp_name") val name: String? = null,
        @SerializedName("aemp_usnm") val userName: String? = null,
        @SerializedName("AVERAGE_ATT_TIME") val avgAttTime: String? = null,
        @SerializedName("Force_leave_days") val forceLeaveDays: String? = null,
        @SerializedName("IOM_days") val iomDays: String? = null,
        @SerializedName("leave_days") val leaveDays: String? = null,
        @SerializedName("present_days") val presentDays: String? = null,
        @SerializedName("total_attn_days") val totalAttnDays: Int? = null
    )

    // ── Attendance detail ──────────────────────────────────────────────
    data class AttnDetail(
        @SerializedName("ATT_END_TIME") val aTTENDTIME: String? = null,
        @SerializedName("ATT_START_TIME") val aTTSTARTTIME: String? = null,
        @SerializedName("aemp_id") val empId: Int? = null,
        @SerializedName("aemp_name") val name: String? = null,
        @SerializedName("aemp_usnm") val userName: String? = null,
        @SerializedName("attn_date") val attnDate: String? = null,
        @SerializedName("Force_leave_days") val forceLeaveDays: String? = null,
        @SerializedName("IOM_days") val iOMDays: String? = null,
        @SerializedName("leave_days") val leaveDays: String? = null
    )
}
