package com.velsator.welcome_screen.data.models

// Represents one bar in the chart (e.g., for "Mon")
data class DailyBarEntry(
    val dayName: String, // e.g., "Mon", "Tue"
    val segments: List<BarSegment>, // List of segments that make up this bar
    val totalValueOnTop: String // The value text to display above the whole bar (e.g., "25L")
)
