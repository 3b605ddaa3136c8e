/*
 * Describes one colored part of a stacked bar, with its value and optional label.
 */
package com.velsator.welcome_screen.data.models

data class BarSegment(
    val value: Float, // The value for this specific part of the bar
    val color: Int,   // The color for this segment
    val label: String? = null // Optional label for this segment itself
)
