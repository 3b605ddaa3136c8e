package com.velsator.welcome_screen.data.models

// Main response wrapper

data class PrimarySalesVsOrderSummary(
    val message: String,
    val statusCode: Int,
    val data: List<PrimarySalesVsOrderSummaryData>
)
