package com.velsator.welcome_screen.data.models

// Represents a single data point within the "data" list
data class NumericDistributionDataItem(
    val range: String,
    val count: Int        // The count in that range
)
