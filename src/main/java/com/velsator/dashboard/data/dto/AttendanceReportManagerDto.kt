package com.velsator.dashboard.data.dto

import com.google.gson.annotations.SerializedName

// ── Attendance Report Manager DTO ─────────────────────────────────────

data class AttendanceReportManagerDto(

    @SerializedName("attn_summery") val attnSummery: List<AttendanceReportDto.AttnSummery>? = null,
    @SerializedName("attn_details") val attnDetails: List<AttendanceReportDto.AttnDetail>? = null,

    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("show_type") val showType: Int? = null,
    @SerializedName("status") val status: String? = null

)
