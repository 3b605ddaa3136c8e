package com.velsator.welcome_screen.data.models

// Represents a single data point (one day)
class DataPoint(
    var day: String, // Day label (e.g., "Mon", "Tue")
    var valuePrimary: Float, // Primary value
    var valueSecondary: Float  // Secondary value
)
